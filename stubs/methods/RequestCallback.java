// Stand-in for Flutter's MethodCall; keeps the method name.
package methods;

public class RequestCallback {
    public final String method;
    public RequestCallback(String method) { this.method = method; }
}
