/*
 * Mutable holder that pairs a MaterialsCutContent with a label, a trim start and end, and a kind
 * value. A second set of getters reads the same fields: trimStart is returned as getPosition,
 * trimEnd as getIndex, kind as getProgress and label as getContentId.
 */
package com.huawei.hms.audioeditor.ui.common.bean;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

public class CutContentInfo {
    private MaterialsCutContent cutContent;

    private String label;

    private int trimStart;

    private int trimEnd;

    private int kind;

    public MaterialsCutContent getCutContent() {
        return cutContent;
    }

    public String getLabel() {
        return label;
    }

    public int getTrimEnd() {
        return trimEnd;
    }

    public void setTrimEnd(int trimEnd) {
        this.trimEnd = trimEnd;
    }

    public void setTrimStart(int trimStart) {
        this.trimStart = trimStart;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setCutContent(MaterialsCutContent cutContent) {
        this.cutContent = cutContent;
    }

    /**
     * Writes through to the held content object. It does nothing until setCutContent has stored a
     * non-null value, so call setCutContent first.
     */
    public void setLocalPath(String local) {
        if (cutContent != null) {
            cutContent.setLocalPath(local);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getTrimStart() {
        return trimStart;
    }

    public int getKind() {
        return kind;
    }

    // Download-progress view of the same fields: content id, previous and current position, percent.
    public String getContentId() { return label; }
    public int getPosition() { return trimStart; }
    public int getIndex() { return trimEnd; }
    public MaterialsCutContent getContent() { return cutContent; }
    public int getProgress() { return kind; }
}
