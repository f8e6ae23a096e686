// Stand-in for Firestore's Document; keeps its key.
package Y3;

public class Document {
    public final DocumentKey key;

    public Document(DocumentKey key) { this.key = key; }
}
