// Stand-in for CameraX's zero-shutter-lag control: keeps recent frames in a ring buffer.
package zsl;

import ringbuffer.ImageRingBuffer;

public class ZslControl { public final ImageRingBuffer buffer = new ImageRingBuffer(3); }
