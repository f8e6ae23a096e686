// Stand-in for ML Kit's barcode service client (a Play services device service), bound to a binder.
package Q2;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceClient extends com.google.android.gms.common.internal.GmsClient {
    private final ServiceInterface service;

    public ServiceClient(IBinder binder) { service = new ServiceInterface(binder); }

    @Override
    public IInterface getService() { return service; }
}
