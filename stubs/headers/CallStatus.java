// Stand-in for gRPC's Status: a call's outcome code and description.
package headers;

public class CallStatus {
    public static final CallStatus OK = new CallStatus("OK", null);
    public final String code, description;

    public CallStatus(String code, String description) { this.code = code; this.description = description; }
    public boolean isOk() { return code.equals("OK"); }
    @Override public String toString() { return code + ": " + description; }
}
