// Stand-in for a connectivity plugin's network callback; callers only register and unregister it.
package network;

import android.net.ConnectivityManager;

public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {}
