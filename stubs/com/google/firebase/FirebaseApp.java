// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase;

public class FirebaseApp {
    public static Object b(FirebaseApp app, android.content.Context context) { return null; }
}
