// Stand-in for Gson's JsonIOException; keeps just what the callers use.
package A4;
public class JsonIOException extends RuntimeException {
    public JsonIOException(String msg) { super(msg); }
}
