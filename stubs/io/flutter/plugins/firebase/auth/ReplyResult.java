// Stand-in for the auth plugin's pigeon reply: success replies [result], failure [code, message, details].
package io.flutter.plugins.firebase.auth;

import java.util.ArrayList;
import java.util.Arrays;
import pigeon.MessageReply;

public class ReplyResult implements PigeonResult {
    final ArrayList<Object> list;
    final MessageReply reply;

    public ReplyResult(ArrayList<Object> list, MessageReply reply, int kind) { this.list = list; this.reply = reply; }

    @Override
    public void a(Object result) { list.add(0, result); reply.reply(list); }

    @Override
    public void b(Throwable e) {
        // Details always null, unlike pigeon's wrapError.
        reply.reply(Arrays.asList(e instanceof FlutterError ? ((FlutterError) e).code : e.getClass().getSimpleName(), e.getMessage(), null));
    }
}
