// Stand-in for Firestore's SQLite persistence: an instance's local store is its database file and side files.
package persistence;

import android.content.Context;
import com.google.firebase.firestore.I_2;
import com.google.firebase.firestore.J_2;
import java.io.File;

public class LocalPersistence {
    public static void clear(Context context, String databaseId, String persistenceKey) throws J_2 {
        String path = context.getDatabasePath("firestore." + persistenceKey + "." + databaseId).getPath();
        for (String suffix : new String[] {"", "-journal", "-wal"}) {
            File file = new File(path + suffix);
            if (file.exists() && !file.delete()) throw new J_2("Failed to clear persistence: " + file, I_2.UNKNOWN);
        }
    }
}
