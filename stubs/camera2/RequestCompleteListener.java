// Stand-in for a camera2 request-complete listener: holds the completer to resolve when its request completes.
package camera2;

import futures.Completer;

public class RequestCompleteListener { public Completer completer; }
