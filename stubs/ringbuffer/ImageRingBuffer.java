// Stand-in for CameraX's ZSL ring buffer: keeps the newest frames, closing the ones pushed out.
package ringbuffer;

import B.ImageProxy;
import java.util.ArrayDeque;

public class ImageRingBuffer {
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    private final int capacity;

    public ImageRingBuffer(int capacity) { this.capacity = capacity; }

    public synchronized void enqueue(ImageProxy image) {
        images.add(image);
        while (images.size() > capacity) images.poll().close();
    }
}
