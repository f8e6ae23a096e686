// Stand-in for the Firebase Auth phone credential: verification id and SMS code.
package authfactor;

public class PhoneCredential {
    public final String verificationId, code;

    PhoneCredential(String v, String c) { verificationId = v; code = c; }

    public static PhoneCredential create(String verificationId, String code) { return new PhoneCredential(verificationId, code); }
}
