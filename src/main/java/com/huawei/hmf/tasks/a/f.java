/*
 * Wraps a failure listener as a task result handler. a(...) skips a task whose e() or d() is true
 * and otherwise posts a job to the executor that reads the task's exception and passes it on.
 * cancel() clears the listener under the same lock as the job, so a job that runs after cancel()
 * delivers nothing.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

// Passes the exception of a failed task to the failure listener on the given executor.
public final class f<TResult> implements ExecuteResult<TResult> {
    public final Executor b;
    /**
     * Listener to notify; set to null by cancel(), and read only while lock c is held.
     */
    public OnFailureListener a;
    /**
     * Lock shared by the posted job and cancel(), so the listener cannot be cleared halfway
     * through a delivery.
     */
    public final Object c = new Object();

    public f(Executor executor, OnFailureListener onFailureListener) {
        this.a = onFailureListener;
        this.b = executor;
    }

    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void a(final Task<TResult> task) {
        // Only a task that ended without success (e() false) and with d() false is reported; for
        // any other task nothing is posted.
        if (task.e() || task.d()) {
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (f.this.c) {
                    if (f.this.a != null) {
                        f.this.a.onFailure(task.b());
                    }
                }
            }
        };
        this.b.execute(runnable);
    }

    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void cancel() {
        synchronized (this.c) {
            this.a = null;
        }
    }
}
