// Stand-in for the Play In-App Update library (not the vendor's code): only the members this project calls.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
