// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final TaskExecutors c = new TaskExecutors();
    /** Runs on the main thread. */
    public final Executor b = r -> new Handler(Looper.getMainLooper()).post(r);
}
