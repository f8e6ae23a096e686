// Stand-in for androidx.activity.OnBackPressedDispatcher; keeps the back invoker it is given.
package activity;

public class BackDispatcher { public Object invoker; }
