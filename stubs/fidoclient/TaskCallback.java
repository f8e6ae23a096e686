// Stand-in for the FIDO service callback: completes the call's task.
package fidoclient;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallback {
    public final TaskCompletionSource<Object> source;

    public TaskCallback(TaskCompletionSource<Object> s) { source = s; }
}
