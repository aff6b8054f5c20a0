/*
 * Runnable that passes a SQL string to one of two static QueryInterceptorDatabase handlers for the
 * stored database.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseQueryRunnable implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;
    public final String sql;

    /**
     * Kind is the last argument, after the database and the SQL.
     */
    public DatabaseQueryRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String str, int kind) {
        this.kind = kind;
        this.database = queryInterceptorDatabase;
        this.sql = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String str = this.sql;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        // Kind 0 goes to n and any other kind to j; the SQL string is not checked here, so null
        // reaches the handler as is.
        switch (kind) {
            case 0:
                QueryInterceptorDatabase.n(queryInterceptorDatabase, str);
                return;
            default:
                QueryInterceptorDatabase.j(queryInterceptorDatabase, str);
                return;
        }
    }
}
