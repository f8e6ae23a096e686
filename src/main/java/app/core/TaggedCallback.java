package app.core;

import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.c_2;

/** Copies each option it is shown from the source config into the holder's config. */
public final class TaggedCallback implements K_2.Matcher {
    private final CameraConfigHolder holder;
    private final K_2 source;

    public TaggedCallback(int kind, CameraConfigHolder holder, K_2 source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public boolean a(c_2 key) {
        holder.config.q(key, source.c(key));
        return true;
    }
}
