/*
 * Requests a weather forecast for the given coordinates from a public web API and delivers the
 * JSON response to the caller's listener. The API key comes from stored configs, falling back to a
 * default value. The request goes onto a shared request queue that is created lazily under a class
 * lock on first use.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calldorado.CalldoradoApplication;

public abstract class WeatherApi {
    public static void fetchWeather(Context context, String lon, String lat, Response.Listener listener) {
        com.calldorado.configs.h78 configs = CalldoradoApplication.r(context).a.e();
        String defaultKey = configs.K;
        // %1$s receives lon and %2$s receives lat through String.format below; minutely data and
        // alerts are excluded and units are metric.
        String url = "https://api.openweathermap.org/data/2.5/onecall?lon=%1$s&lat=%2$s&exclude=minutely,alerts&units=metric&appid="
                + configs.a.getString("weatherAPIKey", defaultKey);
        // Method 0 is GET in Volley, with no request body. The same listener is wrapped twice,
        // once for success and once for error, so the caller handles both outcomes.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, String.format(url, lon, lat), null, new ResponseListenerWrapper(listener), new ResponseListenerWrapper(listener));
        RequestQueueHolder requestQueueHolder;
        synchronized (RequestQueueHolder.class) {
            // The holder is created once and keeps the context of the first caller; later calls
            // reuse it and ignore their own context.
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder newHolder = new RequestQueueHolder();
                newHolder.context = context;
                newHolder.requestQueue = newHolder.getRequestQueue();
                RequestQueueHolder.instance = newHolder;
            }
            requestQueueHolder = RequestQueueHolder.instance;
        }
        // The shared tag lets all such requests be cancelled together by tag on the queue.
        jsonObjectRequest.setTag("ContentValues");
        requestQueueHolder.getRequestQueue().add(jsonObjectRequest);
    }
}
