// Stand-in for the Firebase Auth user type.
package G3;

public abstract class User {}
