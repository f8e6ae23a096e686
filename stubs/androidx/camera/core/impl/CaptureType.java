// Stand-in for CameraX's use case capture type.
package androidx.camera.core.impl;

/**
 * Two types only; CameraX also has PREVIEW, VIDEO_CAPTURE and others.
 */
public enum CaptureType { IMAGE_CAPTURE, IMAGE_ANALYSIS }
