// Stand-in for PerfMark tracing (no-op); keeps just what the callers use.
package tracing;
public final class Tracer {
    public static final Tracer impl = new Tracer();
    public static void begin() {}
}
