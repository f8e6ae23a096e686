// Stand-in for Flutter's PlatformViewsController: platform views shown only in frames rendered through image readers.
package io.flutter.plugin.platform;

import android.view.View;
import java.util.HashMap;

public class PlatformViewsController {
    public final HashMap<Integer, View> views = new HashMap<>();

    /** Every view is drawn in the frame here, so image readers show them all and without they are hidden. */
    public void finishFrame(boolean imageReaders) {
        for (View v : views.values()) v.setVisibility(imageReaders ? View.VISIBLE : View.GONE);
    }
}
