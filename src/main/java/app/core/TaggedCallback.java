package app.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConfigOption;

/** Copies each option it is shown from the source config into the holder's config. */
public final class TaggedCallback implements Config.Matcher {
    private final CameraConfigHolder holder;
    private final Config source;

    /**
     * kind is not kept.
     */
    public TaggedCallback(int kind, CameraConfigHolder holder, Config source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public boolean onOptionMatched(ConfigOption key) {
        holder.config.insertOption(key, source.retrieveOption(key));
        // Returning true keeps matching going, so every matched option is copied.
        return true;
    }
}
