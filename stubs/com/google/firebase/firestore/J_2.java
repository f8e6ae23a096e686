// Stand-in for FirebaseFirestoreException: a failure with its code (a).
package com.google.firebase.firestore;

public class J_2 extends Exception {
    public final I_2 a;

    public J_2(String message, I_2 code) { super(message); a = code; }
}
