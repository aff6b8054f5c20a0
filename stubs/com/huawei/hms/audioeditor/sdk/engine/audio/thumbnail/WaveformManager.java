// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import android.content.Context;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/** Waveform thumbnails need the kit's decoder: volume requests report failure. */
public final class WaveformManager {
    private static final WaveformManager INSTANCE = new WaveformManager();

    public static WaveformManager getInstance() {
        return INSTANCE;
    }

    public String getWaveCacheFile(String path) throws IOException {
        Context c = HAEEditorLibraryApplication.getContext();
        if (c == null) {
            throw new IOException("no context");
        }
        return new File(c.getCacheDir(), "wave").getPath();
    }

    public String generateThumbNailRequestId() {
        return UUID.randomUUID().toString();
    }

    public ThumbnailCodecConfig getThumbnailConfig(boolean flag, long startTime, long endTime, int pointCount) {
        return new ThumbnailCodecConfig(flag, startTime, endTime, pointCount);
    }

    public void updateVolumeObjects(String requestId, String sourcePath, ThumbnailCodecConfig config,
        List<HAEAudioVolumeObject> volumeObjects, HAEAudioVolumeCallback callback) {
        if (callback != null) {
            callback.onFail(1010);
        }
    }

    public void interrupt(String requestId) {
    }

    public void release(String sourcePath) {
    }
}
