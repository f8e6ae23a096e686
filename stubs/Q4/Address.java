// Stand-in for ML Kit's address (outside library); a value holder.
package Q4;

public class Address {
    public final int type; public final String[] lines;

    public Address(int type, String[] lines) { this.type = type; this.lines = lines; }
}
