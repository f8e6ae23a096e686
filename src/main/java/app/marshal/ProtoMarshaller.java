package app.marshal;

/** Marshals one message type, known by its default instance. */
public class ProtoMarshaller {
    /**
     * The default instance is not kept.
     */
    public ProtoMarshaller(Object defaultInstance) {}
}
