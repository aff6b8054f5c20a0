/*
 * Tests three storage screens: LostRecordsActivity for records whose files are gone, reached from
 * a snackbar on the Home list; FileBrowserActivity for importing or deleting files in the app's
 * private folder; and MoveRecordsActivity with MoveRecordsService, reached from the public-folder
 * switch in settings. Every test starts from empty tables and a reset snackbar manager. Outcomes
 * are checked in the shared LocalRepository, on disk and in started intents. Background work is
 * awaited with waitFor, and started services are run by hand because Robolectric only records
 * them.
 */
package com.cyvara.audiorecorder.voicerecorder.lostrecords;

import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.confirm;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport.writeWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio;
import com.cyvara.audiorecorder.voicerecorder.app.browser.FileBrowserActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsActivity;
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsActivity;
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsService;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsActivity;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.trash.TrashTestSupport;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/** Records whose files are gone, the record-folder browser, and moving records to app storage. */
@RunWith(RobolectricTestRunner.class)
public class LostRecordsTest {
    /**
     * Same repository instance the screens use, so their writes are visible here directly.
     */
    private final LocalRepository repo = ARApplication.injector.getLocalRepository();

    @Before
    public void emptyTables() throws Exception {
        TestAudio.clearRecords();
        // A snackbar an earlier test left showing stays current (its timeout went with that test's
        // looper) and would hold ours back: start with a new manager.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /**
     * Returns a child of a bound row; an unbound position makes findViewHolderForAdapterPosition
     * return null and this throw, so callers first wait for the row.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listLeadsToLostRecordsWhichAreRemoved() throws Exception {
        Record kept = addRecord(FileUtil.getAppDir(), "kept", 1000);
        Record one = addRecord(FileUtil.getAppDir(), "one", 2000);
        Record two = addRecord(FileUtil.getAppDir(), "two", 3000);
        // Deleting two of the three files makes those records lost while "kept" still has its
        // file.
        assertTrue(new File(one.getPath()).delete() && new File(two.getPath()).delete());
        TrashTestSupport.HostActivity host = Robolectric.setupActivity(TrashTestSupport.HostActivity.class);
        // commitNow attaches the fragment at once, before polling for its snackbar.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ListFragment.newInstance(false)).commitNow();
        // The snackbar only appears once lost records are found; its action must open
        // LostRecordsActivity.
        waitFor(() -> host.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        host.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LostRecordsActivity.class.getName(), started.getComponent().getClassName());

        LostRecordsActivity lost = Robolectric.buildActivity(LostRecordsActivity.class, started).setup().get();
        RecyclerView list = lost.findViewById(R.id.recycler_view);
        // Waits for both items and for the second row to be bound, since row() needs bound view
        // holders.
        waitFor(() -> lost.adapter.items.size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The id is read before deleting so the check refers to the removed row, whichever of
        // "one" or "two" is listed first.
        int first = lost.adapter.items.get(0).id;
        row(list, 0, R.id.btn_delete).performClick();
        waitFor(() -> repo.getRecord(first) == null && lost.adapter.items.size() == 1);

        // Delete all needs confirming; afterwards both lost records are gone, the empty text
        // shows, and the kept record must survive.
        lost.findViewById(R.id.btn_delete_all).performClick();
        confirm();
        waitFor(() -> repo.getRecord(one.getId()) == null && repo.getRecord(two.getId()) == null
                && lost.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertNotNull(repo.getRecord(kept.getId()));

        lost.findViewById(R.id.btn_browser).performClick();
        assertEquals(FileBrowserActivity.class.getName(), shadowOf(lost).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browserImportsAndDeletesFiles() throws Exception {
        // Files are written straight into the private folder with no records, so the browser lists
        // them as not yet imported.
        File dir = ARApplication.injector.getFileRepository().getPrivateDir(RuntimeEnvironment.getApplication());
        File imported = writeWav(dir, "found");
        File deleted = writeWav(dir, "unwanted");
        FileBrowserActivity browser = Robolectric.setupActivity(FileBrowserActivity.class);
        RecyclerView list = browser.findViewById(R.id.recycler_view);
        waitFor(() -> browser.files.size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The listing order is not assumed: importAt is 0 or 1 depending on which row holds
        // "found", and 1 - importAt is the row holding "unwanted".
        int importAt = browser.files.get(0).path.equals(imported.getAbsolutePath()) ? 0 : 1;

        row(list, importAt, R.id.btn_import).performClick();
        waitFor(() -> repo.findRecordByPath(imported.getAbsolutePath()) != null);
        // After an import the row's info text must switch to the in_records string.
        waitFor(() -> ((TextView) row(list, importAt, R.id.txt_info)).getText().toString().equals(browser.getString(R.string.in_records)));
        // The imported record takes the file name without its ".wav" extension.
        assertEquals("found", repo.findRecordByPath(imported.getAbsolutePath()).getName());

        // Deleting from the browser removes the file and must not create a record for it.
        row(list, 1 - importAt, R.id.btn_delete).performClick();
        waitFor(() -> browser.files.size() == 1);
        assertFalse(deleted.exists());
        assertNull(repo.findRecordByPath(deleted.getAbsolutePath()));
    }

    @Test
    public void movesOneThenAllRecordsToAppStorage() throws Exception {
        FileRepositoryImpl files = ARApplication.injector.getFileRepository();
        Record one = addRecord(files.getPublicDir(), "one", 1000);
        Record two = addRecord(files.getPublicDir(), "two", 2000);
        Record three = addRecord(files.getPublicDir(), "three", 3000);
        // Public storage is switched on first so the click on the switch moves away from it, which
        // must open MoveRecordsActivity.
        PrefsImpl.getInstance(RuntimeEnvironment.getApplication()).setStoreDirPublic(true);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.switch_public_dir).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(MoveRecordsActivity.class.getName(), started.getComponent().getClassName());
        MoveRecordsActivity activity = Robolectric.buildActivity(MoveRecordsActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);

        // Moves only the first row; the checks below expect that row to be "three", the last one
        // added.
        row(list, 0, R.id.btn_move).performClick();
        runMoveService();
        // The move is done when the stored path lies under the private folder; the old file must
        // then be gone.
        waitFor(() -> repo.getRecord(three.getId()).getPath().startsWith(files.getPrivateDir(activity).getAbsolutePath()));
        assertTrue(new File(repo.getRecord(three.getId()).getPath()).exists());
        assertFalse(new File(three.getPath()).exists());
        // A moved record leaves the list, so three rows become two.
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_move_all).performClick();
        // peekNextStartedService leaves the intent queued so runMoveService can take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runMoveService();
        for (Record r : new Record[]{one, two}) {
            // Each remaining record must end up as its name plus ".wav" in the private folder,
            // with the old file removed and the stored path pointing at the new one.
            waitFor(() -> new File(files.getPrivateDir(activity), r.getName() + ".wav").exists() && !new File(r.getPath()).exists());
            assertEquals(new File(files.getPrivateDir(activity), r.getName() + ".wav").getAbsolutePath(), repo.getRecord(r.getId()).getPath());
        }
    }

    /**
     * Takes the next started service intent, checks that it targets MoveRecordsService and runs
     * the service once with it; with no intent queued this throws.
     */
    private static void runMoveService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MoveRecordsService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(MoveRecordsService.class, intent).create().startCommand(0, 1);
    }
}
