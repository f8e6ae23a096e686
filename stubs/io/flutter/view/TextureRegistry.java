// Stand-in for Flutter's texture registry (the host): a surface producer backed by a SurfaceTexture.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        public final SurfaceTexture texture = new SurfaceTexture(0);
        public int width, height;
        private Surface surface;

        /**
         * The callback is dropped, unlike Flutter's producer, which invokes it.
         */
        public void setCallback(Callback c) {}

        public void setSize(int w, int h) { width = w; height = h; texture.setDefaultBufferSize(w, h); }

        public Surface getSurface() {
            if (surface == null) surface = new Surface(texture);
            return surface;
        }

        public interface Callback {}
    }
}
