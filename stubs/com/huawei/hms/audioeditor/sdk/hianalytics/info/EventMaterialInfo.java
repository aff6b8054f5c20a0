// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

public class EventMaterialInfo extends EventBaseInfo {
    private int actionType;
    private String columnId;
    private String materialId;
    private String materialType;
    private String materialDuration;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMaterialDuration(String materialDuration) {
        this.materialDuration = materialDuration;
    }
}
