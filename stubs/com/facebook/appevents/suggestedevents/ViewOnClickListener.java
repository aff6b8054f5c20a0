// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.suggestedevents;

public final class ViewOnClickListener {
    public static void a(org.json.JSONObject viewData, String buttonText, ViewOnClickListener listener, String pathId) {}
}
