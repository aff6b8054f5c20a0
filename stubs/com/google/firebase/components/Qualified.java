// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase.components;

public final class Qualified<T> {
}
