// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics.internal.model;

public abstract class StaticSessionData {
}
