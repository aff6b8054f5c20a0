/*
 * Two unrelated callbacks share one class with three Object slots and an index. Built from an
 * s0.a_2 listener and two qh.f values, it serves hc.a_2 and forwards each event to r0.d. Built
 * from an AudioEditMenuFragment, a tool and a name, it serves SoundSeparationTipsDialog.a_2 and
 * forwards both flags to AudioEditMenuFragment.i. Each callback casts the slots to the types of
 * its own constructor, so calling the other callback throws ClassCastException.
 */
package unnamed;

import com.applovin.impl.qh;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.SoundSeparationTipsDialog;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;

public final class EditMenuCallback implements
        com.applovin.impl.hc.a_2, SoundSeparationTipsDialog.a_2 {
    public final Object target;
    public final Object primary;
    public final int index;
    public final Object secondary;

    public EditMenuCallback(com.applovin.impl.s0.a_2 listener, qh.f first, qh.f second, int index) {
        this.target = listener;
        this.index = index;
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public final void a(Object obj) {
        qh.f first = (qh.f) this.primary;
        qh.f second = (qh.f) this.secondary;
        com.applovin.impl.s0 event = (com.applovin.impl.s0) obj;
        com.applovin.impl.s0.a_2 listener = (com.applovin.impl.s0.a_2) this.target;
        int index = this.index;
        com.applovin.impl.r0.d(listener, index, first, second, event);
    }

    public EditMenuCallback(AudioEditMenuFragment audioEditMenuFragment, com.huawei.hms.audioeditor.ui.common.utils.e tool, String name, int index) {
        this.target = audioEditMenuFragment;
        this.primary = tool;
        this.secondary = name;
        this.index = index;
    }

    @Override
    public final void a(boolean firstFlag, boolean secondFlag) {
        AudioEditMenuFragment.i((AudioEditMenuFragment) this.target, (com.huawei.hms.audioeditor.ui.common.utils.e) this.primary, (String) this.secondary, this.index, firstFlag, secondFlag);
    }
}
