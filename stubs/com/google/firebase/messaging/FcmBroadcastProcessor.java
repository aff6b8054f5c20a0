// Stand-in for Firebase Messaging (not the vendor's code): only the members this project calls.
package com.google.firebase.messaging;

public class FcmBroadcastProcessor {
    public static Object b(com.google.android.gms.tasks.Task task) { return null; }
}
