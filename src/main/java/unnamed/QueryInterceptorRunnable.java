/*
 * Defers one of six static methods on QueryInterceptorDatabase as a Runnable, each applied to the
 * database stored at construction.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorRunnable implements Runnable {

    public final QueryInterceptorDatabase database;
    public final int kind;

    public QueryInterceptorRunnable(final QueryInterceptorDatabase queryInterceptorDatabase, final int value) {
        this.kind = value;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public void run() {
        // Kinds 0 to 4 select o, i, g, c and h in that order; any other value, negatives included,
        // selects b.
        switch (kind) {
            case 0:
                QueryInterceptorDatabase.o(database);
                break;
            case 1:
                QueryInterceptorDatabase.i(database);
                break;
            case 2:
                QueryInterceptorDatabase.g(database);
                break;
            case 3:
                QueryInterceptorDatabase.c(database);
                break;
            case 4:
                QueryInterceptorDatabase.h(database);
                break;
            default:
                QueryInterceptorDatabase.b(database);
                break;
        }
    }
}
