// Stand-in for the Flutter engine's JNI bridge (no native engine here); records what was asked of it.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean libraryLoaded, initialized, fontManagerPrefetched;

    public void loadLibrary() { libraryLoaded = true; }

    public void init(String[] args) {
        if (!libraryLoaded) throw new IllegalStateException("loadLibrary must be called first");
        initialized = true;
    }

    public void prefetchDefaultFontManager() {
        if (!libraryLoaded) throw new IllegalStateException("loadLibrary must be called first");
        fontManagerPrefetched = true;
    }
}
