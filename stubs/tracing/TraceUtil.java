// Stand-in for the SDK-level delegate the trace calls consult.
package tracing;

public final class TraceUtil { public static final int apiLevel = android.os.Build.VERSION.SDK_INT; }
