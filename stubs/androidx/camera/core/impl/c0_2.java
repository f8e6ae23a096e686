// Stand-in for CameraX's MutableOptionsBundle: an option map that can be set.
package androidx.camera.core.impl;

public class c0_2 extends f0_2 implements b0_2 {
    public static c0_2 i() { return new c0_2(); }

    @Override public void q(c_2 key, Object value) { options.put(key, value); }
}
