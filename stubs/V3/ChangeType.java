// Stand-in for Firestore's DocumentViewChange.Type.
package V3;

public enum ChangeType { REMOVED, ADDED, MODIFIED, METADATA }
