// Stand-in for the auth plugin's completion listener: the task's result or its error to the pigeon reply.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReplyCompletionListener implements OnCompleteListener<Object> {
    final PigeonResult reply;

    public ReplyCompletionListener(PigeonResult reply, int kind) { this.reply = reply; }

    @Override
    public void onComplete(Task<Object> t) {
        if (t.isSuccessful()) reply.a(t.getResult());
        else reply.b(android.support.v4.media.session.ExceptionParser.parseException(t.getException()));
    }
}
