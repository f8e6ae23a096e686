// Stand-in for the barcode service's status callback binder (outside library): status 0 completes the task.
package Q2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallback extends Binder implements IInterface {
    public final TaskCompletionSource<Object> source;

    public ResultCallback(TaskCompletionSource<Object> source, int kind) { this.source = source; }

    public IBinder asBinder() { return this; }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) source.trySetResult(null);
        else source.trySetException(new IllegalStateException("Barcode service status " + status));
        return true;
    }
}
