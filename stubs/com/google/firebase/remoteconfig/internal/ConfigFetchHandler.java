// Stand-in for Firebase Remote Config (not the vendor's code): only the members this project calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static Task b(FetchResponse response, ConfigContainer container) { return null; }
    public static Object c(ConfigFetchHandler handler, long minimumInterval, Map headers, Task task) { return null; }
    public static Object d(ConfigFetchHandler handler, Date time, Task task) { return null; }
    public static Object e(ConfigFetchHandler handler, Map headers, Task task) { return null; }

    public static class FetchResponse {
    }
}
