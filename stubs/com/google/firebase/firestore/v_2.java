// Stand-in for Firestore's FieldPath.
package com.google.firebase.firestore;

public class v_2 {
    private final String path;

    private v_2(String path) { this.path = path; }
    public static v_2 a(String dotted) { return new v_2(dotted); }
    @Override public String toString() { return path; }
}
