// Stand-in for CameraX's Config: read an option (c), walk the options (f).
package androidx.camera.core.impl;

public interface Config {
    interface Matcher { boolean a(ConfigOption key); }

    Object c(ConfigOption key);

    void f(Matcher matcher);
}
