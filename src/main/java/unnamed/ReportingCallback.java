/*
 * Runs reporting dispatch in two stages through the same class. Variant 0 ignores its argument and
 * asks for pending reportings, passing a variant-1 instance as the callback. Variant 1 receives
 * the result and sends it.
 */
package unnamed;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;
import com.calldorado.network.db.CustomReportingUtils;

import kotlin.jvm.functions.Function1;

public final class ReportingCallback implements Function1 {
    public final int variant;
    public final Context context;

    public ReportingCallback(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Context context = this.context;
        switch (variant) {
            case 0:
                // The variant-1 instance built here becomes the callback for the fetch, so the
                // fetched result comes back into the default branch.
                CustomReportingUtils.fetchReportingsForDispatch(context, new ReportingCallback(context, 1));
                break;
            default:
                // Arguments that are not a CustomReportingList, including null, are ignored
                // without sending.
                if (obj instanceof CustomReportingList) {
                    CustomReportingList customReportingList = (CustomReportingList) obj;
                    try {
                        ReportingSender.send(context, customReportingList, new ReportingSender.SendCallback(context, customReportingList));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
        }
        // Every path returns null.
        return null;
    }
}
