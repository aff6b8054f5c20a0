// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntentDispatcher {
    /** Broadcasts the intent. */
    public static void send(Context context, Intent intent) { context.sendBroadcast(intent); }
}
