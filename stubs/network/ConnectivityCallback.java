// Stand-in for a connectivity plugin's network callback; runs onChange on each network change.
package network;

import android.net.ConnectivityManager;
import android.net.Network;

public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    final Runnable onChange;
    public ConnectivityCallback(Runnable onChange) { this.onChange = onChange; }
    @Override public void onAvailable(Network n) { onChange.run(); }
    @Override public void onLost(Network n) { onChange.run(); }
}
