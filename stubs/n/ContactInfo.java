// Stand-in for ML Kit's contact info value (outside library).
package n;

import java.util.List;

/**
 * Public fields replace ML Kit's getters, such as getName().
 */
public class ContactInfo {
    public final l2.ParsedFields name;
    public final String organization, title;
    public final List<?> phones, emails, addresses, urls;

    public ContactInfo(l2.ParsedFields name, String organization, String title, List<?> phones, List<?> emails, List<String> urls, List<?> addresses) {
        this.name = name; this.organization = organization; this.title = title;
        this.phones = phones; this.emails = emails; this.urls = urls; this.addresses = addresses;
    }
}
