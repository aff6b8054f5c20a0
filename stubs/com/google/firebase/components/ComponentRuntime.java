// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.components;

public class ComponentRuntime {
    public static Object b(ComponentRegistrar registrar) { return null; }

    public static class Builder {
        public static Object a(ComponentRegistrar registrar) { return null; }
    }
}
