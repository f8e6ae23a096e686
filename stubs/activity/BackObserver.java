// Stand-in for the activity's lifecycle observer that hands its back invoker to the dispatcher on create.
package activity;

public class BackObserver {
    final BackDispatcher dispatcher;
    final HostActivity activity;
    public BackObserver(BackDispatcher dispatcher, HostActivity activity) { this.dispatcher = dispatcher; this.activity = activity; }
    public void onCreate() { dispatcher.invoker = activity.backInvoker; }
}
