// Stand-in for ML Kit's person name / calendar event value (outside library); fields in record order.
package l2;

public class ParsedFields {
    public final Object[] fields;

    public ParsedFields(String a, String b, String c, String d, String e, Object f, Object g) { fields = new Object[] {a, b, c, d, e, f, g}; }
}
