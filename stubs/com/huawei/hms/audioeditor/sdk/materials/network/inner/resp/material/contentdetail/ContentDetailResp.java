// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutContent;
import java.util.List;

public class ContentDetailResp {
    private List<CutContent> contentList;

    public ContentDetailResp(List<CutContent> contentList) {
        this.contentList = contentList;
    }

    public List<CutContent> getContentList() {
        return contentList;
    }
}
