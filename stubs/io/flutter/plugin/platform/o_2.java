// Stand-in for Flutter's PlatformViewsController: platform views shown only when drawn in this frame.
package io.flutter.plugin.platform;

import android.view.View;
import java.util.HashMap;
import java.util.HashSet;

public class o_2 {
    public final HashMap<Integer, View> views = new HashMap<>();
    public final HashSet<Integer> usedInFrame = new HashSet<>();

    /** finishFrame: without image readers every platform view is hidden. */
    public void e(boolean imageReaders) {
        for (Integer id : views.keySet())
            views.get(id).setVisibility(imageReaders && usedInFrame.contains(id) ? View.VISIBLE : View.GONE);
        usedInFrame.clear();
    }
}
