// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.k;

import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationCreateTaskResp;

/** Cloud task status polling; the cloud is not reached here. */
public class y {
    public static void a(y target, SeparationCreateTaskResp resp) {
    }
}
