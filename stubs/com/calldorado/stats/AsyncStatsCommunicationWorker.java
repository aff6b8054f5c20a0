// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.stats;

import android.content.Context;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** Sends stat batches; no server, so it has nothing to do. */
public class AsyncStatsCommunicationWorker extends Worker {
    public AsyncStatsCommunicationWorker(Context c, WorkerParameters p) { super(c, p); }

    @Override
    public Result doWork() { return Result.success(); }

    public void e(int sent) { }
    public void h(h78 batch) { }
    public void k() { }
}
