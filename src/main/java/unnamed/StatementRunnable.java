/*
 * Runnable that invokes one of five static QueryInterceptorStatement handlers on the held
 * statement, picked by kind.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class StatementRunnable implements Runnable {
    public final int kind;
    /**
     * The statement is fixed at construction, so each run acts on that same instance.
     */
    public final QueryInterceptorStatement statement;

    public StatementRunnable(QueryInterceptorStatement queryInterceptorStatement, int kind) {
        this.kind = kind;
        this.statement = queryInterceptorStatement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        QueryInterceptorStatement queryInterceptorStatement = this.statement;
        // Kind 0 calls c, 1 calls b, 2 calls e and 3 calls f; every other value, negatives
        // included, calls a.
        switch (kind) {
            case 0:
                QueryInterceptorStatement.c(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.b(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.e(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.f(queryInterceptorStatement);
                return;
            default:
                QueryInterceptorStatement.a(queryInterceptorStatement);
                return;
        }
    }
}
