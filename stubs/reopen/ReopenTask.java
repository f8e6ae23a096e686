// Stand-in for the camera driver's scheduled reopen; run by TaskRunner 14.
package reopen;

public class ReopenTask {
    public final Object callback;
    public boolean cancelled;

    public ReopenTask(Object callback) { this.callback = callback; }
}
