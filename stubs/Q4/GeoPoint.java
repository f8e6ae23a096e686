// Stand-in for ML Kit's geo point (outside library); a value holder.
package Q4;

public class GeoPoint {
    public final double lat, lng;

    public GeoPoint(double lat, double lng) { this.lat = lat; this.lng = lng; }
}
