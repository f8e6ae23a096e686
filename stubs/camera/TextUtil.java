// Stand-in for a string helper: joins its parts.
package camera;

public class TextUtil {
    public static String concat(String... parts) { return String.join("", parts); }
}
