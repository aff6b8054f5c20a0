// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist;

import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutColumn;
import java.util.List;

public class ColumnListResp {
    private List<CutColumn> cutColumnList;

    public ColumnListResp(List<CutColumn> cutColumnList) {
        this.cutColumnList = cutColumnList;
    }

    public List<CutColumn> getCutColumnList() {
        return cutColumnList;
    }
}
