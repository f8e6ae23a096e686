// Stand-in for CameraX's MutableConfig: a config whose options can be set.
package androidx.camera.core.impl;

public interface b0_2 extends K_2 { void q(c_2 key, Object value); }
