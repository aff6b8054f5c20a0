// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hmf.tasks;

/** a = add success listener, b = failure, c = result, d = cancelled, e = successful. */
public abstract class Task<TResult> {
    public abstract Task<TResult> a(OnSuccessListener<TResult> listener);

    public abstract Exception b();

    public abstract TResult c();

    public abstract boolean d();

    public abstract boolean e();
}
