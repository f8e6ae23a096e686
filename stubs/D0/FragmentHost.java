// Stand-in for androidx.fragment's FragmentHostCallback; holds the manager whose queue it flushes.
package D0;

public class FragmentHost { public final FragmentManager pendingQueue = new FragmentManager(); }
