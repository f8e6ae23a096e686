// Stand-in for CameraX's use case capture type.
package androidx.camera.core.impl;

public enum G0_2 { IMAGE_CAPTURE, IMAGE_ANALYSIS }
