// Stand-in for Firebase Messaging (not the vendor's code): only the members this project calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public static void d(FirebaseMessaging messaging, TaskCompletionSource source) {}
    public static void h(FirebaseMessaging messaging, TaskCompletionSource source) {}
    public static void i(FirebaseMessaging messaging, TaskCompletionSource source) {}
}
