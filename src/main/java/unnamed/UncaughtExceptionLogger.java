/*
 * Uncaught-exception handler that passes the failing thread and throwable straight to the static
 * method b of i.
 */
package unnamed;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        com.huawei.hms.audioeditor.common.utils.i.b(thread, th);
    }
}
