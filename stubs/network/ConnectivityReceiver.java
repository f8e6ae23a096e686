// Stand-in for a connectivity plugin's CONNECTIVITY_ACTION receiver; runs onChange on each broadcast.
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    final Runnable onChange;
    public ConnectivityReceiver(Runnable onChange) { this.onChange = onChange; }
    @Override public void onReceive(Context c, Intent i) { onChange.run(); }
}
