// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.model.ads;

public class NoAdAvailable extends AdModel {
    public NoAdAvailable() { super(""); }
}
