// Stand-in for the Firebase Auth TOTP multi-factor assertion.
package authfactor;

public class TotpFactorAssertion extends FactorAssertion {
    public final String enrollmentId, otp;

    public TotpFactorAssertion(String e, String o) { enrollmentId = e; otp = o; }
}
