// Stand-in for ProfileInstaller.DiagnosticsCallback (androidx.profileinstaller).
package profile;

import java.io.Serializable;

public interface DiagnosticsSink {
    /**
     * The library's callback takes Object data, not Serializable.
     */
    void onResultReceived(int code, Serializable data);
    void onProfileCompressed();
}
