/*
 * Holds the id of a material to download and, optionally, its type, which is set only through
 * setMaterialType.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class MaterialsDownLoadEvent {
    private String materialsId;

    private String materialType;

    public MaterialsDownLoadEvent() {
    }

    /**
     * Leaves materialType null.
     */
    public MaterialsDownLoadEvent(String materialsId) {
        this.materialsId = materialsId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    @Override
    public String toString() {
        return "MaterialsDownLoadEvent{" +
                "materialsId='" + materialsId + '\'' +
                ", materialType='" + materialType + '\'' +
                '}';
    }
}
