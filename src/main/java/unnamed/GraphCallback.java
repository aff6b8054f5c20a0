/*
 * Graph request callback that passes the completed response and the captured payload to an
 * instrumentation handler. Kind 0 treats the payload as one InstrumentData record for
 * ExceptionAnalyzer. Any other kind treats it as a list for ErrorReportHandler.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class GraphCallback implements GraphRequest.Callback {

    public final Object payload;

    public final int kind;

    public GraphCallback(Object obj, int mK) {
        kind = mK;
        payload = obj;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (kind) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) payload,graphResponse);
                break;
            default:
                ErrorReportHandler.b((ArrayList) payload,graphResponse);
                break;
        }
    }
}
