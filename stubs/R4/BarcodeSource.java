// Stand-in for ML Kit's barcode interface (outside library); keeps the getters DelegatingWrapper serves.
package R4;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeSource {
    byte[] getRawBytes();
    String getRawText();
    l2.ParsedFields getParsedCalendarEvent();
    int getFormat();
    Point[] getCornerPoints();
    Rect getBoundingBox();
    Q4.GeoPoint getParsedGeoPoint();
    E5.TextPair getParsedUrl();
    E5.TextPair getParsedSms();
    I1.WiFi getParsedWifi();
    n.ContactInfo getParsedContact();
    Q4.Email getParsedEmail();
    Q4.Phone getParsedPhone();
    Q4.DriverLicense getParsedDriverLicense();
    String getDisplayValue();
    int getFormatId();
}
