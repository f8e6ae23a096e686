// Stand-in for the analytics SDK's logger; keeps just what the callers use.
package h3;
public class Logger {
    public final String tag;
    public Logger(String t) { tag = t; }
    public String getTag() { return tag; }
}
