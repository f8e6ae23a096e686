// Stand-in for AggregateField.AverageAggregateField.
package com.google.firebase.firestore;

public class AverageAggregateField extends AggregateField { public AverageAggregateField(FieldPath field, String operator) { super(field, operator); } }
