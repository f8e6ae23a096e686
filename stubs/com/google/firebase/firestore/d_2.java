// Stand-in for Firestore's AggregateField: an operator on a field, named by its alias (c).
package com.google.firebase.firestore;

public abstract class d_2 {
    private final v_2 field;
    public final String c;

    d_2(v_2 field, String op) { this.field = field; c = field == null ? op : op + "_" + field; }
    public String a() { return field == null ? "" : field.toString(); }
}
