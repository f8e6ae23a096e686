// Stand-in for a string helper: appends two parts to a builder.
package B;

public class StringHelper {
    public static String concat(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
}
