// Stand-in for FirebaseFirestoreException: a failure with its code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public final FirestoreExceptionCode code;

    public FirebaseFirestoreException(String message, FirestoreExceptionCode code) { super(message); this.code = code; }
}
