// Stand-in for Firestore's DocumentKey: a document path, ordered by path.
package Y3;

public class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) { this.path = path; }
    /**
     * Compares whole path strings; Firestore compares segment by segment, so some orders differ.
     */
    @Override public int compareTo(DocumentKey o) { return path.compareTo(o.path); }
}
