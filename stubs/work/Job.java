// Stand-in for a background job interface; keeps just what the callers use.
package work;
public interface Job { void run(); }
