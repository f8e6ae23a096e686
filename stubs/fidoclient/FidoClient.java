// Stand-in for the FIDO2 API client: runs a remote call against its connected client.
package fidoclient;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FidoClient {
    public final zzp client = new zzp();

    public Task<Object> call(RemoteCall op) {
        TaskCompletionSource<Object> s = new TaskCompletionSource<>();
        op.accept(client, s);
        return s.getTask();
    }
}
