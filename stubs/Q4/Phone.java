// Stand-in for ML Kit's phone (outside library); a value holder.
package Q4;

public class Phone {
    public final String number; public final int type;

    public Phone(String number, int type) { this.number = number; this.type = type; }
}
