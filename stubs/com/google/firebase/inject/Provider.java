// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
