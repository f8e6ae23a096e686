package app.bridge;

import android.content.Context;
import android.os.Handler;
import app.embedding.InitCallback;
import app.loader.EngineLoader;

/** Main-thread half of async loader initialisation: completes it, then calls back (on the handler if given). */
public class InitCompletionRunnable implements Runnable {
    final EngineLoader loader;
    final Context context;
    final Handler handler;
    final InitCallback callback;

    public InitCompletionRunnable(EngineLoader loader, Context context, Handler handler, InitCallback callback) {
        this.loader = loader; this.context = context; this.handler = handler; this.callback = callback;
    }

    @Override
    public void run() {
        // This must run on the main thread after startInitialization, or it throws
        // IllegalStateException. It does nothing once the loader is initialised.
        loader.ensureInitializationComplete(context, null);
        // Without a handler, the callback runs right here on the calling thread.
        if (handler != null) handler.post(callback); else callback.run();
    }
}
