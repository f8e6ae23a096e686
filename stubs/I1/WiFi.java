// Stand-in for ML Kit's WiFi (outside library); a value holder.
package I1;

public class WiFi {
    public final String ssid, password; public final int encryptionType;

    public WiFi(String ssid, String password, int encryptionType) { this.ssid = ssid; this.password = password; this.encryptionType = encryptionType; }
}
