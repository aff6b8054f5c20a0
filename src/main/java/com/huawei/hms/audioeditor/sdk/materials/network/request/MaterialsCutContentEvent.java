/*
 * Holds the parameters of a request for a page of a column's content: the column id, the start
 * offset, the number of items and a flag that asks for the network even when other data is
 * available. Keyword and menu id are set only through setters, and toString leaves them out.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class MaterialsCutContentEvent {
    private int count;

    private int offset;

    private boolean isForceNetwork;

    private String columnId;

    private String keyword;

    private String materialMenuId;

    /**
     * Leaves offset and count at 0, the flag false and all strings null.
     */
    public MaterialsCutContentEvent() {
    }

    /**
     * Leaves keyword and materialMenuId null.
     */
    public MaterialsCutContentEvent(String columnId, int offset, int count, boolean isForceNetwork) {
        this.columnId = columnId;
        this.offset = offset;
        this.count = count;
        this.isForceNetwork = isForceNetwork;
    }

    public String getColumnId() {
        return columnId;
    }

    public int getCount() {
        return count;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMaterialMenuId() {
        return materialMenuId;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isForceNetwork() {
        return isForceNetwork;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setForceNetwork(boolean forceNetwork) {
        isForceNetwork = forceNetwork;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMaterialMenuId(String materialMenuId) {
        this.materialMenuId = materialMenuId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "MaterialsCutContentEvent{" +
                "columnId='" + columnId + '\'' +
                ", offset=" + offset +
                ", count=" + count +
                ", isForceNetwork=" + isForceNetwork +
                '}';
    }
}
