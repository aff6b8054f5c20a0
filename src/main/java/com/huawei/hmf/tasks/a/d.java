/*
 * Task result handler type implementing both ExecuteResult methods, a(...) and cancel(), and
 * created through a public no-argument constructor.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.Task;

public final class d<TResult> implements ExecuteResult<TResult> {
    public d() {
        throw null;
    }

    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void cancel() {
        throw null;
    }

    @Override // com.huawei.hmf.tasks.ExecuteResult
    public final void a(Task<TResult> task) {
        throw null;
    }
}
