// Stand-in for the messaging service's pending intent request: the intent and the task that finishes it.
package service;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentRequest {
    public final Intent intent;
    public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();

    public IntentRequest(Intent i) { intent = i; }
}
