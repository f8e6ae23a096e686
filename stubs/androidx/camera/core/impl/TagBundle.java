// Stand-in for CameraX's TagBundle.
package androidx.camera.core.impl;

public final class TagBundle { private static final TagBundle EMPTY = new TagBundle();
    public static TagBundle emptyBundle() { return EMPTY; } }
