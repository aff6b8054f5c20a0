// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook;

import android.content.Context;
import org.json.JSONObject;

/** The SDK never starts: settings changes and calls are ignored. */
public final class FacebookSdk {
    public static void a(boolean enabled) {}
    public static void b(boolean enabled) {}
    public static void c(boolean enabled) {}
    public static void e(boolean enabled) {}
    public static void f(Context context, String applicationId) {}
    public static void g(boolean enabled) {}
    public static Object h() { return null; }
    public static GraphRequest i(AccessToken token, String path, JSONObject body, GraphRequest.Callback callback) { return new GraphRequest(); }

    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken token, String path, JSONObject body, GraphRequest.Callback callback);
    }
}
