// Stand-in for the scanner plugin's method handler (outside library): holds the pending analyzeImage reply.
package scanner;

public class ScannerHandler {
    public channels.ReplyHandler pendingResult;
}
