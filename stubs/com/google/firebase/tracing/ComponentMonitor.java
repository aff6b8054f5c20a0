// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

public class ComponentMonitor {
    public static Object a(String name, Component component, ComponentContainer container) { return null; }
}
