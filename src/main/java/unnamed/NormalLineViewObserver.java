/*
 * LiveData observer that forwards each change to one of two static NormalLineView updaters for the
 * held view.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;

public final class NormalLineViewObserver implements Observer {
    public final int kind;
    public final NormalLineView view;

    public NormalLineViewObserver(NormalLineView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        NormalLineView instance = this.view;
        // Kind 0 expects a Double value and other kinds an Integer; the wrong type throws
        // ClassCastException, while null passes through as is.
        switch (kind) {
            case 0:
                NormalLineView.a(instance, (Double) obj);
                return;
            default:
                NormalLineView.b(instance, (Integer) obj);
                return;
        }
    }
}
