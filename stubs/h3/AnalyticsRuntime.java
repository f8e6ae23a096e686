// Stand-in for the analytics SDK's runtime; keeps just what the callers use.
package h3;
public class AnalyticsRuntime {
    public String tagOverride;
    public Logger logger;
    public static void checkInitialized(Object c) { if (c == null) throw new IllegalStateException("Component not created"); }
}
