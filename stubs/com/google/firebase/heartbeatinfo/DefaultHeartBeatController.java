// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class DefaultHeartBeatController {
    public static Object a(DefaultHeartBeatController controller) { return null; }
    public static Object b(DefaultHeartBeatController controller) { return null; }
    public static Object c(Context context, String name) { return null; }
    public static Object d(Qualified qualified, ComponentContainer container) { return null; }
}
