// Stand-in for a scanner plugin start error (outside library).
package scanner;

public class AlreadyStartedException extends Exception {}
