// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.s;

/** Internal helper of the kit's native side: nothing to do without the native engine. */
public class h {
    public void b() {
    }

    public static void b(h target, byte[] data, int index) {
    }
}
