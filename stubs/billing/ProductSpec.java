// Stand-in for the billing library's product query entry; keeps just what the callers use.
package billing;
public class ProductSpec {
    public final String productType;
    public ProductSpec(String type) { productType = type; }
}
