// Stand-in for Firebase Remote Config (not the vendor's code): only the members this project calls.
package com.google.firebase.remoteconfig;

public class RemoteConfigRegistrar {
    public static Object a(com.google.firebase.components.Qualified qualified, com.google.firebase.components.ComponentContainer container) { return null; }
}
