// Stand-in for the Firebase Auth user record: its app, uid and tenant.
package H3;

public class UserImpl extends G3.User {
    public final String appName, uid, tenantId;

    public UserImpl(String app, String id, String tenant) { appName = app; uid = id; tenantId = tenant; }
}
