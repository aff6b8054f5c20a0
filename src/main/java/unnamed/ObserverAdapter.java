/*
 * LiveData observer that forwards each new value, together with the AudioClipsActivity given at
 * construction, to one of nine static handlers on that activity chosen by the selector.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

import java.util.List;

public final class ObserverAdapter implements Observer {
    public final int selector;
    public final AudioClipsActivity activity;

    public ObserverAdapter(AudioClipsActivity audioClipsActivity, int i) {
        this.selector = i;
        this.activity = audioClipsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each selector implies the value's type: 0, 5 and 6 take a Boolean, 1 and 7 an Integer, 2
        // a String, 3 and 4 a Long, and any other selector a List. A value of another type throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                AudioClipsActivity.p1(this.activity, (Boolean) obj);
                return;
            case 1:
                AudioClipsActivity.i1(this.activity, (Integer) obj);
                return;
            case 2:
                AudioClipsActivity.h1(this.activity, (String) obj);
                return;
            case 3:
                AudioClipsActivity.j1(this.activity, (Long) obj);
                return;
            case 4:
                AudioClipsActivity.g1(this.activity, (Long) obj);
                return;
            case 5:
                AudioClipsActivity.e1(this.activity, (Boolean) obj);
                return;
            case 6:
                AudioClipsActivity.o1(this.activity, (Boolean) obj);
                return;
            case 7:
                AudioClipsActivity.n1(this.activity, (Integer) obj);
                return;
            default:
                AudioClipsActivity.s1(this.activity, (List) obj);
                return;
        }
    }
}
