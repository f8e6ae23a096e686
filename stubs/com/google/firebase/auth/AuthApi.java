// Stand-in for the sign-in backend. A second factor passes when its code is 6 digits; the user is the
// given one or, for a sign-in, the one named by the pending session. An id token is exchanged for
// "<token>@<app>[/<tenant>]".
package com.google.firebase.auth;

import G3.RequestSettings;
import G3.TokenResult;
import G3.User;
import H3.UserImpl;
import authfactor.PhoneFactorAssertion;
import authfactor.SignInCallback;
import authfactor.TotpFactorAssertion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import io.flutter.plugins.firebase.auth.FlutterError;
import x3.AppInstance;

public class AuthApi {
    public Task<Object> zza(AppInstance app, User user, PhoneFactorAssertion a, String session, SignInCallback cb) {
        return finish(app, user, a.credential.code, session, null, cb);
    }

    public Task<Object> zza(AppInstance app, User user, TotpFactorAssertion a, String session, String tenant, SignInCallback cb) {
        return finish(app, user, a.otp, session, tenant, cb);
    }

    static Task<Object> finish(AppInstance app, User user, String code, String session, String tenant, SignInCallback cb) {
        if (code == null || !code.matches("\\d{6}")) return Tasks.forException(new FlutterError("invalid-verification-code", "The verification code is invalid."));
        UserImpl u = user != null ? (UserImpl) user : new UserImpl(app.name, session, tenant);
        cb.auth.f = u;
        return Tasks.forResult(u);
    }

    public Task<Object> zza(AppInstance app, RequestSettings s, String idToken) {
        return Tasks.forResult(new TokenResult(idToken + "@" + app.name + (s == null ? "" : "/" + s.tenantId)));
    }
}
