// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.bean;

import java.util.List;

public class CutColumn {
    private String columnId;
    private String columnName;
    private String title;
    private int contentType;
    private List<CutColumn> children;

    public CutColumn(String columnId, String columnName, int contentType) {
        this.columnId = columnId;
        this.columnName = columnName;
        this.contentType = contentType;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getTitle() {
        return title;
    }

    public int getContentType() {
        return contentType;
    }

    public List<CutColumn> getChildren() {
        return children;
    }
}
