// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.bean;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;

/** A text-to-speech voice in the style list. */
public class SpeakerItem {
    /**
     * Kept by reference, so getSpeaker returns the same speaker object that was passed in.
     */
    private final HAEAiDubbingSpeaker speaker;
    /**
     * Starts false, and it is the only state that changes after construction.
     */
    private boolean selected;

    public SpeakerItem(HAEAiDubbingSpeaker speaker) {
        this.speaker = speaker;
    }

    public HAEAiDubbingSpeaker getSpeaker() {
        return speaker;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
