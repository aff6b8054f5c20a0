// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Base of the SDK's SQLite table handlers; the database stays null until opened. */
public class BaseDbHandler {
    protected SQLiteDatabase database;
}
