// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.response;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn;
import java.util.List;

public class MaterialsCutColumnResp {
    private List<MaterialsCutColumn> materialsCutColumnList;

    public List<MaterialsCutColumn> getMaterialsCutColumnList() {
        return materialsCutColumnList;
    }

    public void setMaterialsCutColumnList(List<MaterialsCutColumn> list) {
        this.materialsCutColumnList = list;
    }
}
