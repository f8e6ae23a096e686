// Stand-in for the scanner's frame state (outside library): busy while a frame is being detected.
package scanner;

public class ScanState {
    public volatile boolean busy;
}
