// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.bean;

import java.util.ArrayList;
import java.util.List;

public class CutContent {
    private String contentId;
    private String contentName;
    private long duration;
    private int type;
    private String url;
    private List<Pic> picList;

    public CutContent(String contentId, String contentName, int type) {
        this.contentId = contentId;
        this.contentName = contentName;
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<Pic> getPicList() {
        return picList == null ? new ArrayList<>() : picList;
    }
}
