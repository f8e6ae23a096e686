// Stand-in for Guava's FutureCallback (failure is closeOnError).
package futures;

public interface ResultCallback {
    void onSuccess(Object r);

    void closeOnError(Throwable t);
}
