// Stand-in for Firebase Installations (not the vendor's code): only the members this project calls.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static Object a(com.google.firebase.FirebaseApp app) { return null; }
    public static void b(FirebaseInstallations installations) {}
    public static Object e(FirebaseInstallations installations) { return null; }
}
