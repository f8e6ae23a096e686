// Stand-in for Gson's JsonIOException; keeps just what the callers use.
package serialization;
public class SerializationException extends RuntimeException {
    public SerializationException(String msg) { super(msg); }
}
