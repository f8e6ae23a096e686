// Stand-in for a Flutter view part that holds one runnable waiting for the first frame.
package activity;

public class PendingRunner { public Runnable pending; }
