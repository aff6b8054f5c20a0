// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.components;

public class ComponentDiscovery {
    public static Object a(String name) { return null; }
}
