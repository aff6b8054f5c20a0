/*
 * Routes both outcomes of a Volley request into one Response.Listener. A successful response is
 * cast to JSONObject and passed on, and a VolleyError goes to the same onResponse. The wrapped
 * listener must therefore tell the two apart by type.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ResponseListenerWrapper implements Response.Listener, Response.ErrorListener {
    public final Response.Listener listener;

    public ResponseListenerWrapper(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.listener.onResponse(volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        this.listener.onResponse(jSONObject);
    }
}
