// Stand-in for a scanner plugin start error (outside library).
package scanner;

public class NoCameraException extends Exception {}
