// Stand-in for CameraX's Config: read an option (c), walk the options (f).
package androidx.camera.core.impl;

public interface K_2 {
    interface Matcher { boolean a(c_2 key); }

    Object c(c_2 key);

    void f(Matcher matcher);
}
