// Stand-in for a connectivity plugin's CONNECTIVITY_ACTION receiver; callers only register and unregister it.
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context c, Intent i) {}
}
