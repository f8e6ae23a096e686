// Stand-in for the Firebase Auth phone multi-factor assertion.
package authfactor;

public class PhoneFactorAssertion extends FactorAssertion {
    public final PhoneCredential credential;

    public PhoneFactorAssertion(PhoneCredential c) { credential = c; }
}
