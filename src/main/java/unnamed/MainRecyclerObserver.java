/*
 * Feeds observed values into a MainRecyclerView: each change is cast to the type the chosen static
 * handler expects and passed along with the stored view.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;

public final class MainRecyclerObserver implements Observer {

    public final MainRecyclerView recyclerView;
    public final int kind;

    public MainRecyclerObserver(final MainRecyclerView mainRecyclerView, final int value) {
        this.kind = value;
        this.recyclerView = mainRecyclerView;
    }

    @Override
    public void onChanged(Object o) {
        // Kind 0 expects Long, 1 Integer, 2 Double and any other kind String. A value of another
        // type throws ClassCastException, while null passes through the cast.
        switch (kind) {
            case 0:
                MainRecyclerView.b(recyclerView, (Long) o);
                break;
            case 1:
                MainRecyclerView.d(recyclerView, (Integer) o);
                break;
            case 2:
                MainRecyclerView.e(recyclerView, (Double) o);
                break;
            default:
                MainRecyclerView.c(recyclerView, (String) o);
                break;
        }
    }
}
