// Stand-in for Guava's FutureCallback (failure is closeOnError).
package F;

public interface FutureCallback {
    void onSuccess(Object r);

    void closeOnError(Throwable t);
}
