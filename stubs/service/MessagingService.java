// Stand-in for the messaging server. Reply to a registration: "delete" -> unregistered; no sender ->
// error INVALID_SENDER; no appid -> error RST; else registration_id "<appid>:<sender>".
package service;

import android.os.Bundle;

public class MessagingService {
    public static void handle(IntentRequest r) { r.taskSource.trySetResult(reply(r.intent.getExtras())); }

    public static Bundle reply(Bundle q) {
        Bundle b = new Bundle();
        String s = q.getString("sender"), id = q.getString("appid");
        if (q.containsKey("delete")) b.putString("unregistered", s);
        else if (s == null) b.putString("error", "INVALID_SENDER");
        else if (id == null) b.putString("error", "RST");
        else b.putString("registration_id", id + ":" + s);
        return b;
    }
}
