// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.c1o.sdk.framework;

/** The third-party collection SDK is not part of this build: there is none. */
public class SDKFactory {
    public interface TheSDK {
        void registerReceiver(android.content.Context c, android.content.BroadcastReceiver r, android.content.IntentFilter f);
        void initialize(android.content.Context c, String key) throws TUException;
        void startDataCollection(android.content.Context c) throws TUException;
        void stopDataCollection(android.content.Context c) throws TUException;
    }

    public static TheSDK getTheSDK() { return null; }
}
