// Stand-in for Firebase Remote Config (not the vendor's code): only the members this project calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
}
