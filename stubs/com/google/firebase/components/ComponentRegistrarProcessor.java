// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.components;

public interface ComponentRegistrarProcessor {
    java.util.List<Component> processRegistrar(ComponentRegistrar registrar);
}
