// Stand-in for AggregateField.AverageAggregateField.
package com.google.firebase.firestore;

public class a_2 extends d_2 { public a_2(v_2 field, String operator) { super(field, operator); } }
