/*
 * Carries four captured values until a Graph API request completes, then passes them with the
 * response to one of three static handlers picked by the mode. Mode 0 goes to
 * AccessTokenManager.d, mode 1 to AppEventQueue.d, and any other mode to DeviceAuthDialog.i. The
 * four objects are cast to the chosen handler's parameter types, so each instance must be built
 * with matching kinds.
 */
package unnamed;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushStatistics;
import com.facebook.appevents.SessionEventsState;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GraphRequestCallback implements GraphRequest.Callback {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The mode comes last in the constructor. The four objects keep their order into the handler,
     * and the response is appended as the fifth argument.
     */
    public GraphRequestCallback(Object arg1, Object arg2, Object arg3, Object arg4, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        int mode = this.mode;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (mode) {
            case 0:
                // Mode 0 expects an AtomicBoolean followed by three Sets.
                AccessTokenManager.d((AtomicBoolean) arg1, (Set) arg2, (Set) arg3, (Set) arg4, graphResponse);
                return;
            case 1:
                AppEventQueue.d((AccessTokenAppIdPair) arg1, (GraphRequest) arg2, (SessionEventsState) arg3, (FlushStatistics) arg4, graphResponse);
                return;
            // Every mode other than 0 and 1 expects a DeviceAuthDialog, a String and two Dates.
            default:
                DeviceAuthDialog.i((DeviceAuthDialog) arg1, (String) arg2, (Date) arg3, (Date) arg4, graphResponse);
                return;
        }
    }
}
