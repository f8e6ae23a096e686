// Stand-in for ML Kit's barcode service proxy (a Play services device service).
package Q2;

import android.os.IBinder;

public class ServiceInterface extends com.google.android.gms.internal.base.zaa {
    public static final String DESCRIPTOR = "IBarcodeService";

    public ServiceInterface(IBinder binder) { super(binder, DESCRIPTOR); }
}
