// Stand-in for Firestore's SQLite persistence: an instance's local store is its database file and side files.
package persistence;

import android.content.Context;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirestoreExceptionCode;
import java.io.File;

public class LocalPersistence {
    public static void clear(Context context, String databaseId, String persistenceKey) throws FirebaseFirestoreException {
        String path = context.getDatabasePath("firestore." + persistenceKey + "." + databaseId).getPath();
        // The -shm file stays; SQLiteDatabase.deleteDatabase removes it too.
        for (String suffix : new String[] {"", "-journal", "-wal"}) {
            File file = new File(path + suffix);
            if (file.exists() && !file.delete()) throw new FirebaseFirestoreException("Failed to clear persistence: " + file, FirestoreExceptionCode.UNKNOWN);
        }
    }
}
