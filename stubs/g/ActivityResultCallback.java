// Stand-in for androidx.activity.result.ActivityResultCallback.
package g;

public interface ActivityResultCallback { void onResult(Object result); }
