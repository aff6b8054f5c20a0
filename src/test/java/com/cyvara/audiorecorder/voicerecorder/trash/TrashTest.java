/*
 * Exercises moving records to the trash and handling them there, against the real repository.
 * Records are moved from the list's options sheet and select-all bar, and from the detail screen's
 * options sheet; the drawer entry opens TrashActivity. In the trash, records are restored or
 * deleted one at a time through a row's popup menu, or all at once through the selection bar. Each
 * action shows a confirmation dialog that confirm() accepts. Because the repository and adapters
 * update in the background, results are polled with waitFor. The table is emptied before each
 * test, and the asserts also check whether the audio file is still on disk.
 */
package com.cyvara.audiorecorder.voicerecorder.trash;

import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.confirm;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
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
import com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio;
import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import org.junit.Before;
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

    @Before
    public void emptyTables() {
        // Emptied before every test, so adapter counts and trash counts start from zero.
        TestAudio.clearRecords();
    }

    /**
     * Both checks must hold: the row has left the records table and sits in the trash, which rules
     * out a record that was removed for good.
     */
    private boolean inTrash(int id) {
        return repo.getRecord(id) == null && repo.getTrashRecord(id) != null;
    }

    @Test
    public void listOptionsAndSelectionBarMoveRecordsToTrash() throws Exception {
        // The timestamps 1000, 2000 and 3000 keep the rows distinct. The id at position 0 is read
        // from the adapter below, not assumed from the order of insertion.
        Record a = addRecord(FileUtil.getAppDir(), "a", 1000);
        Record b = addRecord(FileUtil.getAppDir(), "b", 2000);
        Record c = addRecord(FileUtil.getAppDir(), "c", 3000);
        TrashTestSupport.HostActivity host = Robolectric.setupActivity(TrashTestSupport.HostActivity.class);
        ListFragment list = ListFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // A bound view holder at position 0 is needed as well as the count, because the long click
        // needs a real item view.
        waitFor(() -> list.recordsAdapter.getItemCount() == 3 && list.recyclerView.findViewHolderForAdapterPosition(0) != null);

        int first = (int) list.recordsAdapter.getItem(0).id;
        // The long click opens an options sheet as a child fragment; its option5View is the entry
        // that moves the record to the trash.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor(() -> !list.getChildFragmentManager().getFragments().isEmpty());
        ((BottomSheetListFragment) list.getChildFragmentManager().getFragments().get(0)).option5View.performClick();
        confirm();
        waitFor(() -> inTrash(first) && list.recordsAdapter.getItemCount() == 2);

        // Select-all now covers the two remaining rows; the wait below checks all three ids,
        // because the first one is already in the trash.
        list.selectAllCheckBox.performClick();
        list.deleteButton.performClick();
        confirm();
        waitFor(() -> inTrash(a.getId()) && inTrash(b.getId()) && inTrash(c.getId()));
        // Moving a record to the trash leaves its audio file on disk.
        assertTrue(new File(a.getPath()).exists());
    }

    @Test
    public void detailOptionsMoveTheRecordToTrash() throws Exception {
        Record record = addRecord(FileUtil.getAppDir(), "talk", 1000);
        // Registers a 1000 ms duration with no preparation delay for the file's path, so
        // ShadowMediaPlayer can prepare it when the detail screen loads.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, DetailActivity.createIntent(
                RuntimeEnvironment.getApplication(), Mapper.toListItem(record), false)).setup().get();
        // Waits until the presenter has loaded the record, since the options act on the active
        // record.
        waitFor(() -> detail.presenter.getActiveRecord() != null);

        detail.findViewById(R.id.moreButton).performClick();
        waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetItemFragment));
        // The sheet is found by its type among the screen's fragments, and its third option is
        // clicked.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetItemFragment) ((BottomSheetItemFragment) f).thirdOptionView.performClick();
        }
        confirm();
        waitFor(() -> inTrash(record.getId()));
        // The detail screen closes once its record has gone to the trash.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void drawerOpensTheTrash() {
        TrashTestSupport.HostActivity host = Robolectric.setupActivity(TrashTestSupport.HostActivity.class);
        RecordFragment fragment = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // performIdentifierAction runs the drawer item's action just as a tap would.
        fragment.navigationView.getMenu().performIdentifierAction(R.id.lnNavTrash, 0);
        assertEquals(TrashActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns once the adapter shows exactly count rows and row 0 has a bound holder that
     * chooseOption can click.
     */
    private TrashActivity openTrash(int count) {
        TrashActivity trash = Robolectric.setupActivity(TrashActivity.class);
        waitFor(() -> trash.adapter.getItemCount() == count
                && ((androidx.recyclerview.widget.RecyclerView) trash.findViewById(R.id.allRecords)).findViewHolderForAdapterPosition(0) != null);
        return trash;
    }

    /**
     * Opens row 0's popup from its more button, calls the menu listener directly with the chosen
     * item and accepts the dialog that follows. Only row 0 is ever used.
     */
    private void chooseOption(TrashActivity trash, int menuId) {
        ((androidx.recyclerview.widget.RecyclerView) trash.findViewById(R.id.allRecords))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuId));
        confirm();
    }

    @Test
    public void restoresOneAndDeletesOneForGood() throws Exception {
        // deleteRecord moves a record to the trash rather than removing it, which is why the trash
        // screen then shows two rows.
        repo.deleteRecord(addRecord(FileUtil.getAppDir(), "keep", 1000).getId());
        repo.deleteRecord(addRecord(FileUtil.getAppDir(), "drop", 2000).getId());
        TrashActivity trash = openTrash(2);

        // Captured before the action, because the adapter's list changes once the record leaves.
        RecordItem restored = trash.adapter.records.get(0);
        // action_rename is the menu id whose effect here is to restore the record, as the checks
        // below show.
        chooseOption(trash, R.id.action_rename);
        waitFor(() -> repo.getRecord(restored.id) != null && trash.adapter.getItemCount() == 1);
        assertNull(repo.getTrashRecord(restored.id));
        // Restoring keeps the audio file.
        assertTrue(new File(restored.path).exists());

        RecordItem deleted = trash.adapter.records.get(0);
        chooseOption(trash, R.id.action_delete);
        waitFor(() -> repo.getTrashRecord(deleted.id) == null && trash.adapter.getItemCount() == 0);
        assertNull(repo.getRecord(deleted.id));
        // Deleting for good removes both the trash row and the audio file.
        assertFalse(new File(deleted.path).exists());
    }

    @Test
    public void restoreAllThenDeleteAll() throws Exception {
        Record a = addRecord(FileUtil.getAppDir(), "one", 1000);
        Record b = addRecord(FileUtil.getAppDir(), "two", 2000);
        repo.deleteRecord(a.getId());
        repo.deleteRecord(b.getId());
        TrashActivity trash = openTrash(2);
        ((androidx.recyclerview.widget.RecyclerView) trash.findViewById(R.id.allRecords))
                .findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Select-all is tapped after the long click on a row.
        trash.selectAllCheckBox.performClick();
        trash.findViewById(R.id.btnRestoreAll).performClick();
        confirm();
        // The restore is complete when both rows are back and the trash count is zero.
        waitFor(() -> repo.getRecord(a.getId()) != null && repo.getRecord(b.getId()) != null && repo.getTrashRecordsCount() == 0);

        // Both records go back to the trash for the delete-all half of the test.
        repo.deleteRecord(a.getId());
        repo.deleteRecord(b.getId());
        TrashActivity again = openTrash(2);
        ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.allRecords))
                .findViewHolderForAdapterPosition(0).itemView.performLongClick();
        again.selectAllCheckBox.performClick();
        again.findViewById(R.id.btnDeleteAll).performClick();
        confirm();
        waitFor(() -> repo.getTrashRecordsCount() == 0 && again.adapter.getItemCount() == 0);
        assertNull(repo.getRecord(a.getId()));
        // Delete-all removes both files as well as the rows.
        assertFalse(new File(a.getPath()).exists() || new File(b.getPath()).exists());
    }
}
