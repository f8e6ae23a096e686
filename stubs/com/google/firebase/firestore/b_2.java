// Stand-in for AggregateField.CountAggregateField.
package com.google.firebase.firestore;

public class b_2 extends d_2 { public b_2() { super(null, "count"); } }
