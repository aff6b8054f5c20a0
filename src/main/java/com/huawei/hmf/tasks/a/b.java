/*
 * Task result handler implementing a(...) and cancel(); a(...) does nothing for a task whose d()
 * returns false, as every i task does.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.Task;

public final class b<TResult> implements ExecuteResult<TResult> {
    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void a(Task<TResult> task) {
        if (task.d()) {
            throw null;
        }
    }

    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void cancel() {
        throw null;
    }
}
