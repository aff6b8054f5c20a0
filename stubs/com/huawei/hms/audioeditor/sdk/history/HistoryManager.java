// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.history;

/** No edit history is recorded here, so undo and redo have nothing to do. */
public final class HistoryManager {
    private static final HistoryManager INSTANCE = new HistoryManager();

    public static HistoryManager getInstance() {
        return INSTANCE;
    }

    public void undo(Object callback) {
    }

    public void redo(Object callback) {
    }
}
