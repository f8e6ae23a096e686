// Stand-in for FirebaseFirestoreException: a failure with its code (a).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public final FirestoreExceptionCode a;

    public FirebaseFirestoreException(String message, FirestoreExceptionCode code) { super(message); a = code; }
}
