// Stand-in for the Dart side of the pigeon messenger (the Flutter host): decodes each message and replies.
package host;

import app.codec.PigeonCodec;
import app.reply.MessageReply;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class DartMessenger implements app.messaging.Messenger {
    public final PigeonCodec codec = new PigeonCodec(null);
    public final List<Object> channels = new ArrayList<>(), messages = new ArrayList<>();
    public Object answer = new ArrayList<>();

    @Override public void send(String channel, ByteBuffer message, MessageReply reply) {
        channels.add(channel);
        messages.add(codec.decodeMessage(message));
        if (reply != null) reply.reply(codec.encodeMessage(answer));
    }
}
