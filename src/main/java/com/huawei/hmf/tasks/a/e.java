/*
 * One listener object implementing the cancel, failure and success listener interfaces, so a
 * single instance can be registered for every task outcome; onFailure and onSuccess are overridden
 * here.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

final class e<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
    @Override // com.huawei.hmf.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        throw null;
    }

    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public final void onSuccess(TResult tresult) {
        throw null;
    }
}
