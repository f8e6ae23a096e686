// Stand-in for Firestore's DocumentViewChange: one document and how it changed in a view.
package V3;

import Y3.Document;

public class DocumentViewChange {
    public final ChangeType type;
    public final Document document;

    public DocumentViewChange(ChangeType type, Document document) { this.type = type; this.document = document; }
}
