// Stand-in for ML Kit's barcode service (a device service): a code-2 call (callback, request, listener) is answered
// on its callback with status 0 when it carries a request, else 13.
package Q2;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BarcodeService extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) return false;
        data.enforceInterface(ServiceInterface.DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        answer.writeInt(data.readInt() == 1 && data.readString() != null ? 0 : 13);
        callback.transact(1, answer, null, FLAG_ONEWAY);
        answer.recycle();
        return true;
    }
}
