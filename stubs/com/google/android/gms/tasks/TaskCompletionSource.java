// Stand-in for the Google Play services Tasks API (not the vendor's code): only the members this project calls.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }
    /**
     * A second call is silently ignored, where the Tasks API throws.
     */
    public void setResult(T result) { task.finish(result, null); }
}
