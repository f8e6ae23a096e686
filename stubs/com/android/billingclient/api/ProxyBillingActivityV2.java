// Stand-in for the billing library's proxy activity; keeps just what the callers use.
package com.android.billingclient.api;
public class ProxyBillingActivityV2 extends android.app.Activity {
    public android.os.ResultReceiver r0;
}
