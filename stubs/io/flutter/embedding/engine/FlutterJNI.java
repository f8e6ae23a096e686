// Stand-in for the Flutter engine's JNI bridge (no native engine here); records what was asked of it.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean libraryLoaded, initialized, fontManagerPrefetched;

    public void loadLibrary() { libraryLoaded = true; }

    public void init(String[] args) {
        requireLoaded();
        initialized = true;
    }

    public void prefetchDefaultFontManager() {
        requireLoaded();
        fontManagerPrefetched = true;
    }

    private void requireLoaded() {
        if (!libraryLoaded) throw new IllegalStateException("loadLibrary must be called first");
    }
}
