// Stand-in for a Firestore stream's gRPC observer: the stream it reports to.
package wrappers;

public class StreamCallback {
    public final Object owner;

    public StreamCallback(Object owner) { this.owner = owner; }
}
