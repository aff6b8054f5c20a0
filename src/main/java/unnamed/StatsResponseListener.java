/*
 * Receives the outcome of one stats upload for a batch of events and reports it back to the
 * worker. An error hands the batch to the worker's h method. A response resets a stored counter,
 * calls the fpf helpers and tells the worker the batch size. A non-empty batch is then marked
 * successful, passed to fpf.g and checked for a consent revocation event, after which worker.k
 * runs. Exceptions in the success path are logged and not rethrown.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calldorado.CalldoradoApplication;
import com.calldorado.stats.AsyncStatsCommunicationWorker;
import com.calldorado.util.AppUtils;

import java.util.Iterator;

public final class StatsResponseListener implements Response.Listener, Response.ErrorListener {

    public final com.calldorado.stats.h78 batch;

    public final AsyncStatsCommunicationWorker worker;

    public StatsResponseListener(AsyncStatsCommunicationWorker mWorker,com.calldorado.stats.h78 statBatch) {
        worker = mWorker;
        batch = statBatch;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        DebugLog.info("AsyncStatsCommunicationWorker", "Volley Error");
        DebugLog.info("AsyncStatsCommunicationWorker", volleyError.toString());
        // On failure the batch goes back as it is, without a success status.
        worker.h(batch);
    }

    @Override
    public final void onResponse(Object object) {
        String response = (String) object;
        DebugLog.info("AsyncStatsCommunicationWorker", "Volley Response");
        // This runs before the try, so a null response throws out of this method.
        DebugLog.info("AsyncStatsCommunicationWorker", response.toString());
        try {
            // The counter f is reset to zero after any response, even one for an empty batch.
            CalldoradoApplication.r(worker.getApplicationContext()).a.j().f = 0L;
            com.calldorado.stats.fpf.q(worker.getApplicationContext());
            // The size is reported before the empty check, so an empty batch reports 0.
            worker.e(batch.size());
            // An empty batch skips the success marking and worker.k; only a warning is logged.
            if (!batch.isEmpty()) {
                batch.b = com.calldorado.stats.h78.h78_2.STATUS_SUCCESS;
                DebugLog.info("AsyncStatsCommunicationWorker", "Successfully dispatched " + batch.size() + " events");
                DebugLog.debug("AsyncStatsCommunicationWorker", "Handle dispatch completed reportSuccess for ids above");
                com.calldorado.stats.fpf.g(worker.getApplicationContext(), batch);
                Iterator iterator = batch.iterator();
                // Only the first event named user_consent_revoked_by_user triggers the broadcast
                // and AppUtils.a, because the loop then breaks.
                while (iterator.hasNext()) {
                    String eventName = ((StatEvent) iterator.next()).name;
                    if (eventName == null || !eventName.equals("user_consent_revoked_by_user")) {
                        continue;
                    }
                    // the user revoked consent, so announce that the data was cleared
                    Intent intent = new Intent("com.calldorado.android.intent.DATA_CLEARED");
                    intent.putExtra("packageName", worker.getApplicationContext().getPackageName());
                    IntentDispatcher.send(worker.getApplicationContext(), intent);
                    AppUtils.a(worker.getApplicationContext());
                    break;
                }
                // k runs only for a non-empty batch, and the return skips the empty-batch warning.
                worker.k();
                return;
            }
            DebugLog.warn("AsyncStatsCommunicationWorker", "statBatchList is empty in reportSuccess");
        } catch (Exception e) {
            // Any exception, including one from fpf or from the broadcast, ends here; worker.k is
            // then not called and the method returns normally.
            ErrorLogger.logException(e, new StringBuilder("reportSuccess Exception caught: "), "AsyncStatsCommunicationWorker");
        }
    }
}
