// Stand-in for a future chain that takes its completer once.
package F;

public class FutureChain { public R.Completer completer; }
