package app.firestore.proto;

/** Builds one message (b) in place: static setters write to it, b() hands it out. */
public class ProtoBuilder {
    public final Object b;

    /**
     * Package-private, so only the messages' newBuilder methods make builders.
     */
    ProtoBuilder(Object message) { b = message; }

    /** Readies b for a write; a builder owns its message, so nothing is copied. */
    public void e() {}

    public Object b() { return b; }
}
