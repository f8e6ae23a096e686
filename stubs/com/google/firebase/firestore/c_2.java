// Stand-in for AggregateField.SumAggregateField.
package com.google.firebase.firestore;

public class c_2 extends d_2 { public c_2(v_2 field, String operator) { super(field, operator); } }
