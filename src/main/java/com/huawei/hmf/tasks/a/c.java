/*
 * CancellationToken subclass with only a no-argument constructor.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.CancellationToken;

import java.util.ArrayList;

public final class c extends CancellationToken {
    public c() {
        new ArrayList();
    }
}
