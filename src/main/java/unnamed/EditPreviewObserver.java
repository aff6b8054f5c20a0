/*
 * LiveData observer that passes each emitted value to one static handler on EditPreviewFragment,
 * casting it to that handler's type. The mode given at construction picks the handler, so one
 * class serves thirteen different observed streams.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.trackview.C;

import java.util.List;

public final class EditPreviewObserver implements Observer {
    public final int mode;
    public final EditPreviewFragment fragment;

    public EditPreviewObserver(EditPreviewFragment editPreviewFragment, int mode) {
        this.mode = mode;
        this.fragment = editPreviewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        EditPreviewFragment editPreviewFragment = this.fragment;
        // Expected types by mode are Long for 0, 4 and 10; List for 1; Boolean for 2 and 3; String
        // for 5, 11 and the default; C for 6; Double for 7 and 9; and Integer for 8. A value of
        // another type throws ClassCastException, while null passes through the cast unchanged.
        switch (mode) {
            case 0:
                EditPreviewFragment.R0(editPreviewFragment, (Long) obj);
                return;
            case 1:
                EditPreviewFragment.y0(editPreviewFragment, (List) obj);
                return;
            case 2:
                EditPreviewFragment.n(editPreviewFragment, (Boolean) obj);
                return;
            case 3:
                EditPreviewFragment.s0(editPreviewFragment, (Boolean) obj);
                return;
            case 4:
                EditPreviewFragment.D0(editPreviewFragment, (Long) obj);
                return;
            case 5:
                EditPreviewFragment.A0(editPreviewFragment, (String) obj);
                return;
            case 6:
                EditPreviewFragment.n0(editPreviewFragment, (C) obj);
                return;
            case 7:
                EditPreviewFragment.Q0(editPreviewFragment, (Double) obj);
                return;
            case 8:
                EditPreviewFragment.m(editPreviewFragment, (Integer) obj);
                return;
            case 9:
                EditPreviewFragment.L0(editPreviewFragment, (Double) obj);
                return;
            case 10:
                EditPreviewFragment.P0(editPreviewFragment, (Long) obj);
                return;
            case 11:
                EditPreviewFragment.p(editPreviewFragment, (String) obj);
                return;
            // Every mode outside 0 to 11, negative ones included, lands here.
            default:
                EditPreviewFragment.q0(editPreviewFragment, (String) obj);
                return;
        }
    }
}
