// Stand-in for a connectivity watcher: the context and manager its callback or receiver were registered with.
package service;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkWatcher {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public NetworkWatcher(Context context) {
        this.context = context;
        connectivityManager = context.getSystemService(ConnectivityManager.class);
    }
}
