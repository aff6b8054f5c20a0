// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.receivers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    public boolean p;
    /** The service's notification and its helper. */
    public final Notifier d = new Notifier();
    public int j;

    public static class Notifier {
        public void a(int notificationId) { }
    }

    @Override
    public IBinder onBind(Intent i) { return null; }

    /** Stops the service. */
    public void a() { stopSelf(); }

    /** Checks again after the given time. */
    public void l(long ms) { }
}
