// Stand-in for Firestore's FieldPath.
package com.google.firebase.firestore;

public class FieldPath {
    private final String path;

    private FieldPath(String path) { this.path = path; }
    public static FieldPath of(String dotted) { return new FieldPath(dotted); }
    @Override public String toString() { return path; }
}
