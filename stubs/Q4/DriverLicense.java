// Stand-in for ML Kit's driver licence value (outside library); fields in record order.
package Q4;

public class DriverLicense {
    public final String[] fields;

    public DriverLicense(String... fields) { this.fields = fields; }
}
