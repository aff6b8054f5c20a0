package com.cyvara.audiorecorder.voicerecorder.trash;

import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.confirm;
import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetItemFragment;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.Mapper;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Moving records to the trash, and restoring or deleting them for good in the trash screen. */
@RunWith(RobolectricTestRunner.class)
public class TrashTest {
    private final LocalRepository repo = ARApplication.injector.getLocalRepository();

    private boolean inTrash(int id) {
        return repo.getRecord(id) == null && repo.getTrashRecord(id) != null;
    }


    @Test
    public void detailOptionsMoveTheRecordToTrash() throws Exception {
        Record record = addRecord(FileUtil.getAppDir(), "talk", 1000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, DetailActivity.createIntent(
                RuntimeEnvironment.getApplication(), Mapper.toListItem(record), false)).setup().get();
        waitFor(() -> detail.presenter.getActiveRecord() != null);

        detail.findViewById(R.id.moreButton).performClick();
        waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetItemFragment));
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetItemFragment) ((BottomSheetItemFragment) f).thirdOptionView.performClick();
        }
        confirm();
        waitFor(() -> inTrash(record.getId()));
        assertTrue(detail.isFinishing());
    }


    private TrashActivity openTrash(int count) {
        TrashActivity trash = Robolectric.setupActivity(TrashActivity.class);
        waitFor(() -> trash.adapter.getItemCount() == count
                && ((androidx.recyclerview.widget.RecyclerView) trash.findViewById(R.id.allRecords)).findViewHolderForAdapterPosition(0) != null);
        return trash;
    }

    private void chooseOption(TrashActivity trash, int menuId) {
        ((androidx.recyclerview.widget.RecyclerView) trash.findViewById(R.id.allRecords))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuId));
        confirm();
    }


}
