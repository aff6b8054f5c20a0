// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class LibraryVersionComponent {
    public static Object a(String name, VersionExtractor extractor, ComponentContainer container) { return null; }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
