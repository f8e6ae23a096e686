// Stand-in for firebase-messaging's SharedPreferencesQueue: a string queue saved under one key.
package prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class PreferencesQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueKey, separator;

    public PreferencesQueue(SharedPreferences preferences, String queueKey, String separator) {
        this.preferences = preferences; this.queueKey = queueKey; this.separator = separator;
    }
}
