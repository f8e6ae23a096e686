// Stand-in for the Firebase Auth multi-factor resolver: app, pending session and user.
package authinternal;

public class FactorResolver {
    public final String appName;
    public final Session session;
    public final G3.User user;

    public FactorResolver(String app, String sessionId, G3.User u) { appName = app; session = new Session(); session.id = sessionId; user = u; }

    public static class Session { public String id; }
}
