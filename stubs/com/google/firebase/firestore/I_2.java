// Stand-in for FirebaseFirestoreException.Code.
package com.google.firebase.firestore;

public enum I_2 { UNKNOWN, UNAVAILABLE }
