// Stand-in for Firestore's log level setting.
package util;

public enum LogLevel { DEBUG, WARN }
