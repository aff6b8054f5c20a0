// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix.inner;

/** No native 3-D remix engine here: nothing is produced. */
public class AudioRemix {
    public void remix(String originPcm, String cachedPath, String tempCache, String outPcm, String opFile,
        String modelPath, String modelDir, String remixType, int[] stems, RemixResultListener listener) {
    }

    public void cancel() {
    }
}
