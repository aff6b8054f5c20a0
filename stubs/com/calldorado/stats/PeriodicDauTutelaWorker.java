// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.stats;

import android.content.Context;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class PeriodicDauTutelaWorker extends Worker {
    public PeriodicDauTutelaWorker(Context c, WorkerParameters p) { super(c, p); }

    @Override
    public Result doWork() { return Result.success(); }

    /** Reports the daily activity; there is no server here. */
    public void c() { }
}
