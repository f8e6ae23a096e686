// Stand-in for AggregateField.SumAggregateField.
package com.google.firebase.firestore;

public class SumAggregateField extends AggregateField { public SumAggregateField(FieldPath field, String operator) { super(field, operator); } }
