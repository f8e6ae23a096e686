// Stand-in for a new-intent listener.
package intents;

import android.content.Intent;

public interface IntentHandler { void handle(Intent intent); }
