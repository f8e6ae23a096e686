// Stand-in for the key event handled callback.
package authinternal;

public interface HandledCallback { void onResult(boolean handled); }
