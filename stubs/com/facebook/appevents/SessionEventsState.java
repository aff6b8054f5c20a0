// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents;

public final class SessionEventsState {
}
