// Stand-in for ML Kit's calendar date-time (outside library); a value holder.
package C4;

public class CalendarDateTime {
    public final String rawValue; public final int kind;

    public CalendarDateTime(String rawValue, int kind) { this.rawValue = rawValue; this.kind = kind; }
}
