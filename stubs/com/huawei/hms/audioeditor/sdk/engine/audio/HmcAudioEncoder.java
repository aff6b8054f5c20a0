// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

public final class HmcAudioEncoder {
    private HmcAudioEncoder() {
    }

    public static HAEAudioFormat getAudioInfo(String path) {
        HAEAudioFormat format = new HAEAudioFormat();
        AudioDecodeEngine engine = new AudioDecodeEngine(path);
        try {
            boolean ok = engine.prepare();
            format.setValidAudio(ok);
            if (ok) {
                format.setSampleRate(engine.getSampleRate());
                format.setChannels(engine.getChannelCount());
                format.setBitDepth(engine.getBitDepth());
                format.setDuration(engine.getDurationTime());
                format.setBitRate((long) engine.getSampleRate() * engine.getChannelCount() * engine.getBitDepth());
                format.setFormat(FileUtil.getFileExtensionName(path));
            }
        } finally {
            engine.done();
        }
        return format;
    }
}
