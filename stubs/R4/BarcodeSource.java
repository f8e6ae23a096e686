// Stand-in for ML Kit's barcode interface (outside library); keeps the getters DelegatingWrapper serves.
package R4;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeSource {
    byte[] getRawBytes();
    String getRawText();
    l2.ParsedFields getParsedPerson();
    int getFormat();
    Point[] getCornerPoints();
    Rect getBoundingBox();
    Q4.GeoPoint getParsedPhone();
    E5.TextPair getParsedGeoPoint();
    E5.TextPair getParsedMessage();
    I1.WiFi getParsedEmail();
    n.ContactInfo getParsedContact();
    Q4.Email getParsedUrl();
    Q4.Phone getParsedSms();
    Q4.DriverLicense getParsedCalendarEvent();
    String getDisplayValue();
    int getFormatId();
}
