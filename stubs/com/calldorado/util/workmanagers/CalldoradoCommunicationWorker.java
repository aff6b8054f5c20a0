// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util.workmanagers;

import android.content.Context;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class CalldoradoCommunicationWorker extends Worker {
    public final Context b;
    /** The last server reply, and whether more is to be sent. */
    public String c;
    public boolean d;

    /** Ends the current exchange with the server. */
    public void c() { }

    public CalldoradoCommunicationWorker(Context c, WorkerParameters p) {
        super(c, p);
        b = c;
    }

    @Override
    public Result doWork() { return Result.success(); }
}
