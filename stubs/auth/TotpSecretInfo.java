// Stand-in for the Firebase Auth TOTP secret.
package auth;

import com.google.firebase.auth.FirebaseAuth;

public class TotpSecretInfo {
    public final String secretKey, hashAlgorithm, sessionInfo;
    public final int codeLength, codeInterval;
    public final long deadline;
    public final FirebaseAuth auth;

    public TotpSecretInfo(String s, String h, int l, int i, long d, String si, FirebaseAuth a) {
        secretKey = s; hashAlgorithm = h; codeLength = l; codeInterval = i; deadline = d; sessionInfo = si; auth = a;
    }
}
