/*
 * Click listener that holds every view and data item one adapter row needs and hands them all,
 * with the clicked view, to one of two static methods of f. The constructor used fixes which
 * method runs: the first constructor sets kind 0 and leads to e, and the second, which takes its
 * parameters in a different order, sets kind 1 and leads to f. Both branches pass the stored
 * values in the same order, whichever constructor filled them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;

public final class AudioMaterialClickListener2 implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 from the first one, 1 from the second.
     */
    public final int kind;
    public final com.huawei.hms.audioeditor.ui.editor.panel.adapter.f adapter;
    public final MaterialsCutContent cutContent;
    public final FrameLayout container;
    public final RViewHolder holder;
    public final int index;
    public final ProgressBar progressBar;
    public final ImageView icon;
    public final int count;

    /**
     * Kind 0 constructor. Index comes before count here, and both are int, so swapping them at a
     * call site still compiles.
     */
    public AudioMaterialClickListener2(
            com.huawei.hms.audioeditor.ui.editor.panel.adapter.f adapter,
            MaterialsCutContent materialsCutContent,
            int index,
            int count,
            RViewHolder rViewHolder,
            FrameLayout frameLayout,
            ProgressBar progressBar,
            ImageView imageView) {
        this.kind = 0;
        this.adapter = adapter;
        this.cutContent = materialsCutContent;
        this.index = index;
        this.count = count;
        this.holder = rViewHolder;
        this.container = frameLayout;
        this.progressBar = progressBar;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 reaches f. In practice only 1 can occur, because the field is
        // fixed by the constructor.
        switch (this.kind) {
            case 0:
                com.huawei.hms.audioeditor.ui.editor.panel.adapter.f.e(this.index, this.count, view, this.container, this.icon, this.progressBar, this.cutContent, this.holder, this.adapter);
                return;
            default:
                com.huawei.hms.audioeditor.ui.editor.panel.adapter.f.f(this.index, this.count, view, this.container, this.icon, this.progressBar, this.cutContent, this.holder, this.adapter);
                return;
        }
    }

    /**
     * Kind 1 constructor. It fills the same fields as the first, but the holder comes before the
     * content and the two ints come last; that order is what lets the compiler tell the two
     * overloads apart.
     */
    public AudioMaterialClickListener2(com.huawei.hms.audioeditor.ui.editor.panel.adapter.f adapter, RViewHolder rViewHolder, MaterialsCutContent materialsCutContent, FrameLayout frameLayout, ProgressBar progressBar, ImageView imageView, int index, int count) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = rViewHolder;
        this.cutContent = materialsCutContent;
        this.container = frameLayout;
        this.progressBar = progressBar;
        this.icon = imageView;
        this.index = index;
        this.count = count;
    }
}
