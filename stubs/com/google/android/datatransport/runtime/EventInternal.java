// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
