// Stand-in for ML Kit's two-text value (SMS, bookmark) (outside library); a value holder.
package E5;

public class TextPair {
    public final String first, second;

    public TextPair(String first, String second) { this.first = first; this.second = second; }
}
