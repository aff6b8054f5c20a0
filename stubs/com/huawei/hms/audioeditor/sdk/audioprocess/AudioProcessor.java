// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.audioprocess;

public abstract class AudioProcessor {
    public abstract void release();
}
