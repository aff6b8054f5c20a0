// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.remix.RemixAudioType;
import java.util.List;

public class RemixCacheBean {
    private final String cachePath;
    private final List<RemixAudioType> remixAudioTypeList;

    public RemixCacheBean(String cachePath, List<RemixAudioType> remixAudioTypeList) {
        this.cachePath = cachePath;
        this.remixAudioTypeList = remixAudioTypeList;
    }

    public String getCachePath() {
        return cachePath;
    }

    public List<RemixAudioType> getRemixAudioTypeList() {
        return remixAudioTypeList;
    }
}
