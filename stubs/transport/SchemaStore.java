// Stand-in for datatransport's event database schema helper.
package transport;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike datatransport, no downgrade handling: SQLiteOpenHelper's default onDowngrade throws
 * instead of dropping and recreating tables.
 */
public class SchemaStore extends SQLiteOpenHelper {
    /** Step i upgrades schema version i to i + 1. */
    public static final List<String> MIGRATIONS = Arrays.asList(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB)",
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL)",
            "ALTER TABLE events ADD COLUMN inline INTEGER NOT NULL DEFAULT 1",
            "CREATE TABLE dropped_events (log_source TEXT, reason INTEGER, count INTEGER)");

    private final int version;

    public SchemaStore(int version, Context context, String name) {
        super(context, name, null, version);
        this.version = version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; i++) db.execSQL(MIGRATIONS.get(i));
    }
}
