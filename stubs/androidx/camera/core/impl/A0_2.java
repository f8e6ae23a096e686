// Stand-in for CameraX's TagBundle; b is the empty bundle.
package androidx.camera.core.impl;

public final class A0_2 { public static final A0_2 b = new A0_2(); }
