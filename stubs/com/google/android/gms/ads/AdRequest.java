// Stand-in for the Google Mobile Ads SDK (not the vendor's code): only the members this project calls.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * The extras are discarded here, unlike in the SDK.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public Builder addKeyword(String keyword) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
