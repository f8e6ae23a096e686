// Stand-in for a scanner plugin start error (outside library).
package scanner;

public class CameraErrorException extends Exception {}
