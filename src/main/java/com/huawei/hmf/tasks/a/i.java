/*
 * Task implementation that holds either a result or an exception, set once under lock a by code
 * outside this class, as in j. Handlers passed to f(...) wait in list e while the task is pending
 * and are run by h() once it completes; a handler added after completion runs at once on the
 * caller's thread. a(...) and g(...) wrap success and failure listeners in h and f handlers that
 * post to the executor TaskExecutors.c.b, and return this task for chaining.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class i<TResult> extends Task<TResult> {
    // true once a result or an exception has been set
    public boolean b;
    /**
     * Exception the task failed with; null on success or while pending.
     */
    public Exception d;
    /**
     * Result value; stays null while pending or on failure.
     */
    public TResult c;
    /**
     * Lock guarding every field and the monitor that completion code notifies.
     */
    public final Object a = new Object();
    // handlers waiting for completion; cleared once they have been notified
    public ArrayList e = new ArrayList();

    @Override // com.huawei.hmf.tasks.Task
    public final boolean d() {
        // No i task ever reports d() as true, so the d() checks in f and h never block delivery
        // for it.
        return false;
    }

    @Override // com.huawei.hmf.tasks.Task
    public final Exception b() {
        Exception exc;
        synchronized (this.a) {
            exc = this.d;
        }
        return exc;
    }

    @Override // com.huawei.hmf.tasks.Task
    public final i a(OnSuccessListener onSuccessListener) {
        Executor executor = TaskExecutors.c.b;
        f(new h(executor, onSuccessListener));
        return this;
    }

    @Override // com.huawei.hmf.tasks.Task
    public final boolean e() {
        boolean z;
        synchronized (this.a) {
            // Success means completed with no stored exception; both a pending task and a failed
            // one give false.
            if (this.b && this.d == null) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override // com.huawei.hmf.tasks.Task
    public final TResult c() {
        TResult tresult;
        synchronized (this.a) {
            // On failure the stored exception is rethrown wrapped in a RuntimeException; on a
            // pending task d is still null, so the result returned is null.
            if (this.d == null) {
                tresult = this.c;
            } else {
                throw new RuntimeException(this.d);
            }
        }
        return tresult;
    }

    public final i g(OnFailureListener onFailureListener) {
        Executor executor = TaskExecutors.c.b;
        f(new f(executor, onFailureListener));
        return this;
    }

    /**
     * Runs every queued handler while still holding lock a, then sets e to null; completion code
     * sets b before calling this, so a later f(...) never adds to the null list.
     */
    public final void h() {
        synchronized (this.a) {
            Iterator it = this.e.iterator();
            while (it.hasNext()) {
                ExecuteResult executeResult = (ExecuteResult) it.next();
                try {
                    executeResult.a(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.e = null;
        }
    }

    public final void f(ExecuteResult executeResult) {
        boolean z;
        synchronized (this.a) {
            synchronized (this.a) {
                z = this.b;
            }
            // While pending, the handler is queued and h() will run it at completion.
            if (!z) {
                this.e.add(executeResult);
            }
        }
        // Already completed: the handler runs here, outside the lock, on the calling thread.
        if (z) {
            executeResult.a(this);
        }
    }
}
