/*
 * Wraps a success listener as a task result handler. a(...) posts a job to the executor only for a
 * task that succeeded, and that job hands the task's result to the listener. cancel() sets the
 * listener to null under lock c, which the job also holds, so a job that runs after cancel() skips
 * the listener.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

// Passes the result of a successful task to the success listener on the given executor.
public final class h<TResult> implements ExecuteResult<TResult> {
    public final Executor b;
    public final Object c = new Object();
    /**
     * Listener to notify; set to null by cancel() and read only under lock c.
     */
    public OnSuccessListener<TResult> a;

    public h(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.a = onSuccessListener;
        this.b = executor;
    }

    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void a(final Task<TResult> task) {
        // Example: a failed task has e() false and is dropped here, as is any task with d() true,
        // so only a successful task's result is delivered.
        if (!task.e() || task.d()) {
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                synchronized (h.this.c) {
                    if (h.this.a != null) {
                        // c() is safe to call here because e() was true, meaning no exception is
                        // stored.
                        h.this.a.onSuccess(task.c());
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
