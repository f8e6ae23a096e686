package app.marshal;

/** Marshals one message type, known by its default instance. */
public class ProtoMarshaller {
    public final Object defaultInstance;

    public ProtoMarshaller(Object defaultInstance) { this.defaultInstance = defaultInstance; }
}
