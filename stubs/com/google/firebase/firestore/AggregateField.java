// Stand-in for Firestore's AggregateField: an operator on a field, named by its alias (c).
package com.google.firebase.firestore;

public abstract class AggregateField {
    private final FieldPath field;
    public final String c;

    AggregateField(FieldPath field, String op) { this.field = field; c = field == null ? op : op + "_" + field; }
    public String a() { return field == null ? "" : field.toString(); }
}
