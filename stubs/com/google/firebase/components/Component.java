// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.components;

public class Component {
    public static Object a(Object factory, ComponentContainer container) { return null; }
    public static Object b(Object factory, ComponentContainer container) { return null; }
    public static Object c(Object factory, ComponentContainer container) { return null; }
    public static Object d(Object factory, ComponentContainer container) { return null; }
    public static Object e(Object factory, ComponentContainer container) { return null; }
}
