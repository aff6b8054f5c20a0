// Stand-in for the Google Mobile Ads SDK (not the vendor's code): only the members this project calls.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        /**
         * Ignores the ids, unlike the SDK builder.
         */
        public Builder setTestDeviceIds(java.util.List<String> ids) { return this; }
        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
