// Stand-in for the Firebase Auth id token result.
package G3;

public class TokenResult {
    public final String token;

    public TokenResult(String t) { token = t; }
}
