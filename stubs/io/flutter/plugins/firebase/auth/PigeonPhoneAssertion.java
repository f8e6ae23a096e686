// Stand-in for the auth plugin's pigeon phone assertion: verification id (a) and SMS code (b).
package io.flutter.plugins.firebase.auth;

public class PigeonPhoneAssertion {
    public String a, b;
}
