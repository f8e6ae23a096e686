// Stand-in for ML Kit's email (outside library); a value holder.
package Q4;

public class Email {
    public final int type; public final String address, subject, body;

    public Email(int type, String address, String subject, String body) { this.type = type; this.address = address; this.subject = subject; this.body = body; }
}
