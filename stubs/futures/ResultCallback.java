// Stand-in for Guava's FutureCallback (failure is closeOnError); the same callback as F.FutureCallback.
package futures;

public interface ResultCallback extends F.FutureCallback {}
