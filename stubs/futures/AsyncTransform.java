// Stand-in for Guava's AsyncFunction; keeps just what the callers use.
package futures;
public interface AsyncTransform { concurrent.PendingResult apply(Object input); }
