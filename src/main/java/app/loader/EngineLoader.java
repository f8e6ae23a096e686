/*
 * startInitialization loads the native library on a single-use background thread and keeps its
 * Future. ensureInitializationComplete must be called after it, on the main thread. It waits for
 * that load, runs the JNI init with the given args, then sets initialized so that later calls
 * return at once.
 */
package app.loader;

import android.content.Context;
import android.os.Looper;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Flutter loader: loads the engine off the main thread, then completes setup on the main thread. */
public class EngineLoader extends loader.EngineLoader {
    public Future<?> initResultFuture;
    public boolean initialized;

    public EngineLoader(FlutterJNI flutterJni) { super(flutterJni); }

    public void startInitialization(Context context) {
        // A repeated start is ignored, so the library is loaded only once.
        if (initResultFuture != null) return;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        initResultFuture = executor.submit(flutterJni::loadLibrary);
        executor.shutdown();
    }

    public void ensureInitializationComplete(Context context, String[] args) {
        if (initialized) return;
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("ensureInitializationComplete must be called on the main thread");
        if (initResultFuture == null)
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        // A failed load is rethrown wrapped, and initialized stays false.
        try {
            initResultFuture.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        flutterJni.init(args);
        initialized = true;
    }
}
