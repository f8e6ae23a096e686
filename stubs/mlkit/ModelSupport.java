// Stand-in for ML Kit's model check (outside library): the thick model is used when its bundled class is present.
package mlkit;

public final class ModelSupport {
    public static String thickModelClass = "com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator";

    public static boolean useThickModel() {
        try {
            Class.forName(thickModelClass);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
