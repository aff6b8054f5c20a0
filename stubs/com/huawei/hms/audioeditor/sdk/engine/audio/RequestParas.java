// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import java.util.Arrays;

/** Equaliser gains, left and right, one per band. */
public class RequestParas {
    private int[] sEQLGain;
    private int[] sEQRGain;

    public int[] getsEQLGain() {
        return sEQLGain;
    }

    public void setsEQLGain(int[] gains) {
        sEQLGain = gains == null ? null : gains.clone();
    }

    public int[] getsEQRGain() {
        return sEQRGain;
    }

    public void setsEQRGain(int[] gains) {
        sEQRGain = gains == null ? null : gains.clone();
    }

    public RequestParas copy() {
        RequestParas p = new RequestParas();
        p.setsEQLGain(sEQLGain);
        p.setsEQRGain(sEQRGain);
        return p;
    }

    /** True when any gain is not 0. */
    public boolean hasChangedParameter() {
        return nonZero(sEQLGain) || nonZero(sEQRGain);
    }

    private static boolean nonZero(int[] a) {
        if (a != null) {
            for (int v : a) {
                if (v != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "RequestParas{L=" + Arrays.toString(sEQLGain) + ", R=" + Arrays.toString(sEQRGain) + "}";
    }
}
