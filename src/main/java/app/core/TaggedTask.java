package app.core;

import render.RenderThread;

/** Work that a TaggedHolder hands to another thread; kind 21 builds the overlays on the render thread. */
public final class TaggedTask implements Runnable {
    public final TaggedHolder holder;
    public final int kind;

    public TaggedTask(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. For kind 21, holder.manifold must be a RenderThread or the
        // cast throws.
        if (kind == 21) {
            ((RenderThread) holder.manifold).buildOverlays();
        }
    }
}
