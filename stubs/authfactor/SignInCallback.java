// Stand-in for the Firebase Auth sign-in callback: the backend sets the signed-in user on its auth.
package authfactor;

import com.google.firebase.auth.FirebaseAuth;

public class SignInCallback {
    public final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth a) { auth = a; }
}
