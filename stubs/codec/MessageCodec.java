// Stand-in for Flutter's JSON message codec (host side): events become UTF-8 JSON bytes.
package codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import model.EventData;
import org.json.JSONObject;

public final class MessageCodec {
    public static ByteBuffer encode(EventData e) {
        if (e == null) return null;
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        m.put("name", e.name);
        m.put("data", e.data);
        return ByteBuffer.wrap(new JSONObject(m).toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void replyError(io.flutter.plugins.firebase.auth.PigeonResult reply, Exception e) { reply.b(e); }
}
