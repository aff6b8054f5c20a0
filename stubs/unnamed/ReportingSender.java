// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import com.calldorado.network.db.CustomReportingList;

/** Sends custom ad reports; there is no server here, so nothing is sent and the reports stay pending. */
public class ReportingSender {
    public static void send(Context context, CustomReportingList list, SendCallback callback) { }

    public static class SendCallback {
        public final Context context;
        public final CustomReportingList list;

        public SendCallback(Context context, CustomReportingList list) {
            this.context = context;
            this.list = list;
        }
    }
}
