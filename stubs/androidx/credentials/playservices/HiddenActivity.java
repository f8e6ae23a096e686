// Stand-in for the credentials library's HiddenActivity (outside library); c is its companion scope.
package androidx.credentials.playservices;

public class HiddenActivity {
    public static final Object c = new Object();
}
