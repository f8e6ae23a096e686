// Stand-in for a listener forwarder: image-available callbacks reach the target with the owner (a wrapping reader) as source.
package A;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LatestImageSource;

public class ForwardingListener implements ImageReaderProxy.OnImageAvailableListener {
    private final Object owner;
    private final ImageReaderProxy.OnImageAvailableListener target;

    public ForwardingListener(int kind, Object owner, ImageReaderProxy.OnImageAvailableListener target) { this.owner = owner; this.target = target; }

    @Override public void onImageAvailable(LatestImageSource reader) { target.onImageAvailable((LatestImageSource) owner); }
}
