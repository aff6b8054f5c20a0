// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columncontent;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutContent;
import java.util.List;

public class ColumnContentListResp {
    private List<CutContent> contentList;
    private List<MaterialsCutContent> materialList;
    private int hasNextPage;

    public ColumnContentListResp(List<CutContent> contentList, List<MaterialsCutContent> materialList, int hasNextPage) {
        this.contentList = contentList;
        this.materialList = materialList;
        this.hasNextPage = hasNextPage;
    }

    public List<CutContent> getContentList() {
        return contentList;
    }

    public List<MaterialsCutContent> getMaterialList() {
        return materialList;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }
}
