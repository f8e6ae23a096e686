// Stand-in for FirebaseFirestoreException.Code.
package com.google.firebase.firestore;

public enum FirestoreExceptionCode { UNKNOWN, UNAVAILABLE }
