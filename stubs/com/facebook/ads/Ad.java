// Stand-in for Facebook Audience Network (not the vendor's code): only the members this project calls.
package com.facebook.ads;

public interface Ad {
}
