// Stand-in for Kotlin's Function1 as the scanner plugin passes results (outside library).
package functions;

public interface ResultCallback {
    void invoke(Object result);
}
