// Owner holder that MultiClickListener kind 0 casts to: the DetailActivity item sheet.
package com.cyvara.audiorecorder.voicerecorder.app.list;

public class DetailActivity$8 {
    /**
     * Set once by the constructor; the class adds no behaviour beyond holding it.
     */
    public final DetailActivity owner;

    public DetailActivity$8(DetailActivity owner) {
        this.owner = owner;
    }
}
