// Stand-in for AggregateField.CountAggregateField.
package com.google.firebase.firestore;

public class CountAggregateField extends AggregateField { public CountAggregateField() { super(null, "count"); } }
