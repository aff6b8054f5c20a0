// Shows the loaded trash records on the trash screen (main thread).
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashContract;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;

import java.util.ArrayList;

public final class TrashLoadTask implements Runnable {
    public final TrashPresenter presenter;
    public final ArrayList records;
    public final int kind;

    public TrashLoadTask(TrashPresenter presenter, ArrayList records, int kind) {
        this.presenter = presenter;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public void run() {
        // When presenter.view is null, the loaded records are dropped and not kept for later.
        TrashContract.View view = presenter.view;
        if (view == null) return;
        // The list is always passed first, even when empty, so the view gets the empty list before
        // the empty state is shown.
        view.showRecords(records);
        if (records.isEmpty()) view.showEmptyState();
        else view.hideEmptyState();
    }
}
