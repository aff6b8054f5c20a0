// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

public final class AudioUtils {
    private AudioUtils() {
    }

    /** Duration in microseconds, 0 when the file cannot be read. */
    public static long getDurationTime(String path) {
        AudioDecodeEngine engine = new AudioDecodeEngine(path);
        try {
            return engine.prepare() ? engine.getDurationTime() : 0;
        } finally {
            engine.done();
        }
    }
}
