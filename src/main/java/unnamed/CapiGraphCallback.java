/*
 * Routes a completed Graph API response by the mode fixed at construction: mode 0 hands it to
 * AppEventsCAPIManager.a, and every other mode takes the default branch.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;

public final class CapiGraphCallback implements GraphRequest.Callback {
    public final int mode;

    public CapiGraphCallback(int mode) {
        this.mode = mode;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                AppEventsCAPIManager.a(graphResponse);
                return;
            default:
                ((ViewIndexer.Companion) null).a(graphResponse);
                return;
        }
    }
}
