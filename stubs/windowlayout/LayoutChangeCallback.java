// Stand-in for androidx.window's layout-change callback wrapper: forwards layouts to its consumer.
package windowlayout;

import java.util.function.Consumer;
import layoutinfo.LayoutInfo;

public class LayoutChangeCallback {
    public final Consumer<LayoutInfo> consumer;
    public LayoutChangeCallback(Consumer<LayoutInfo> consumer) { this.consumer = consumer; }
}
