// Stand-in for the Firebase Auth action code settings builder.
package G3;

public class RequestSettingsBuilder {}
