// Stand-in for FIDO2 sign request options.
package fidooptions;

public class RequestOptions {
    public final byte[] challenge;
    public final String rpId;

    public RequestOptions(byte[] c, String r) { challenge = c; rpId = r; }
}
