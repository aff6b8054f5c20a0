// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hmf.tasks;

import com.huawei.hmf.tasks.a.i;

public class TaskCompletionSource<TResult> {
    public final i<TResult> a = new i<>();
}
