// Stand-in for androidx.profileinstaller's receiver (served only as an .aar); no ART here, so it
// only checks for the baseline profile and reports the outcome to its diagnostics.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.io.IOException;
import profile.DiagnosticsSink;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public DiagnosticsSink diagnostics;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"androidx.profileinstaller.action.INSTALL_PROFILE".equals(intent.getAction())) return;
        try {
            context.getAssets().open("dexopt/baseline.prof").close();
            diagnostics.onResultReceived(3, null);
        } catch (IOException e) {
            diagnostics.onResultReceived(6, e);
        }
    }
}
