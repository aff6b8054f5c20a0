// Owner holder that SwitchClickListener (default kind) casts to: the DetailActivity options sheet.
package com.cyvara.audiorecorder.voicerecorder.app.list;

public class DetailActivity$7 {
    /**
     * Set once by the constructor; the class adds no behaviour beyond holding it.
     */
    public final DetailActivity owner;

    public DetailActivity$7(DetailActivity owner) {
        this.owner = owner;
    }
}
