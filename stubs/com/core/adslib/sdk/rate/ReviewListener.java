// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.rate;

public interface ReviewListener {
    void onReview(int stars);
}
