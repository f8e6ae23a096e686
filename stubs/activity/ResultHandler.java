// Stand-in for the fragment manager's permission result callback (androidx.fragment).
package activity;

public interface ResultHandler { void onRequestPermissionsResult(Object results); }
