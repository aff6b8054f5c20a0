// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.settings.data_models;

import java.io.Serializable;

/** A flag on a setting; b is its value, -1 when unset. */
public class SettingFlag implements Serializable {
    public int b = -1;

    public SettingFlag() { }

    public SettingFlag(int b) { this.b = b; }

    @Override
    public String toString() { return "SettingFlag{" + b + "}"; }
}
