// The options sheet handler of ListActivity under the name MultiClickListener kind 1 casts to.
package com.cyvara.audiorecorder.voicerecorder.app.list;

public class ListActivity$2 extends BottomOptionListener {
    /**
     * Keeps its own typed ListActivity reference alongside the one passed to BottomOptionListener.
     */
    public final ListActivity activity;

    public ListActivity$2(ListActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
