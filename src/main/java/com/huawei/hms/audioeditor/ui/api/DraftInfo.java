// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.api;

/** A saved editor project as listed to the app. */
public class DraftInfo {
    /**
     * A mutable bean: every field is null or 0 until its setter runs.
     */
    private String draftId;
    private String draftName;
    /**
     * Times, duration and size are plain longs stored exactly as given; nothing here converts
     * units or checks ranges, so their meaning is whatever the caller stores.
     */
    private long draftCreateTime;
    private long draftUpdateTime;
    private long draftDuration;
    private long draftSize;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getDraftName() {
        return draftName;
    }

    public void setDraftName(String draftName) {
        this.draftName = draftName;
    }

    public long getDraftCreateTime() {
        return draftCreateTime;
    }

    public void setDraftCreateTime(long t) {
        this.draftCreateTime = t;
    }

    public long getDraftUpdateTime() {
        return draftUpdateTime;
    }

    public void setDraftUpdateTime(long t) {
        this.draftUpdateTime = t;
    }

    public long getDraftDuration() {
        return draftDuration;
    }

    public void setDraftDuration(long d) {
        this.draftDuration = d;
    }

    public long getDraftSize() {
        return draftSize;
    }

    public void setDraftSize(long s) {
        this.draftSize = s;
    }
}
