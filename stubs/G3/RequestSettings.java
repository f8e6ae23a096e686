// Stand-in for the Firebase Auth action code settings; carries the tenant.
package G3;

public class RequestSettings {
    public String tenantId;

    public RequestSettings(RequestSettingsBuilder b) {}
}
