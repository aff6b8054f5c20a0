/*
 * Routes each change of an observed value to one of three static AudioEditMenuFragment callbacks,
 * chosen by the type code given at construction. The raw value is cast to whatever type that
 * callback takes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;

import java.util.List;

public final class AudioEditObserver implements Observer {
    public final int type;
    public final AudioEditMenuFragment fragment;

    public AudioEditObserver(AudioEditMenuFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        AudioEditMenuFragment audioEditMenuFragment = this.fragment;
        // The cast must match what the observed value really holds: type 0 expects an a_2, type 1
        // a List, and any other type a String. A mismatch throws ClassCastException when the
        // change is delivered.
        switch (type) {
            case 0:
                AudioEditMenuFragment.o(audioEditMenuFragment, (com.huawei.hms.audioeditor.ui.editor.menu.c.a_2) value);
                return;
            case 1:
                AudioEditMenuFragment.m(audioEditMenuFragment, (List) value);
                return;
            default:
                AudioEditMenuFragment.j(audioEditMenuFragment, (String) value);
                return;
        }
    }
}
