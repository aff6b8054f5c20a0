/*
 * Robolectric tests that drive the options sheet opened on the first row of the Home list and
 * check what each option leaves behind. Each test empties the record store, adds records through
 * the shared list helpers, shows the list fragment and clicks one option on the sheet. Results are
 * read back from the local repository, the file system, the intent that was started or the screen
 * that intent opens. Work that finishes off the main thread is awaited with waitFor polling rather
 * than assumed done when the click returns.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.clearRecords;
import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.openSheet;
import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.showList;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The per-record options sheet of the Home list: rename, info, share and open with. */
@RunWith(RobolectricTestRunner.class)
public class RecordActionsTest {

    /**
     * Rename must move the file on disk, update the stored name and path, keep the stored label
     * times, and show the new name in the list adapter.
     */
    @Test
    public void renameChangesTheFileAndTheRow() throws Exception {
        clearRecords();
        Record record = addRecord("old name", 1, 1000, "00:00,00:01");
        ListFragment fragment = showList(1);

        openSheet(fragment, 0).option0View.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's custom view must be a LinearLayout whose first child is the name
        // field; any other layout makes this cast throw before an assertion is reached.
        EditText input = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        input.setText("new name");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The renamed file is expected beside the old one with ".wav" added to the typed name, so
        // "new name" becomes "new name.wav" in the same folder.
        File renamed = new File(new File(record.getPath()).getParentFile(), "new name.wav");
        // The rename completes asynchronously, so the stored name is polled; the path checks below
        // only hold once it has changed.
        waitFor(() -> "new name".equals(ARApplication.injector.getLocalRepository().getRecord(record.getId()).getName()));
        assertTrue(renamed.exists());
        assertFalse(new File(record.getPath()).exists());
        assertEquals(renamed.getAbsolutePath(), ARApplication.injector.getLocalRepository().getRecord(record.getId()).getPath());
        // The label list given to addRecord must pass through the rename unchanged.
        assertEquals("00:00,00:01", ARApplication.injector.getLocalRepository().getRecord(record.getId()).getListTime());
        // The adapter refreshes separately from the repository, so it is awaited on its own.
        waitFor(() -> "new name".equals(fragment.recordsAdapter.getItem(0).name));
    }

    /**
     * The info option must start ActivityInformation, and that screen must show the values decoded
     * from the record's own file.
     */
    @Test
    public void infoScreenShowsTheFileValues() throws Exception {
        clearRecords();
        Record record = addRecord("talk", 2, 1000);
        ListFragment fragment = showList(1);

        openSheet(fragment, 0).option1View.performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ActivityInformation.class.getName(), started.getComponent().getClassName());

        // The captured intent is replayed into a new ActivityInformation so its extras reach the
        // screen the way the launch would deliver them.
        ActivityInformation info = Robolectric.buildActivity(ActivityInformation.class, started).setup().get();
        // Expected values come from decoding the same file, so they follow whatever the helper
        // wrote; a bitrate of 128000, for example, is expected as "128 kbps" after the integer
        // division by 1000.
        RecordInfo fromFile = AudioDecoder.readRecordInfo(new File(record.getPath()));
        assertEquals(fromFile.sampleRate + " Hz", text(info, R.id.info_sample_rate));
        assertEquals(String.valueOf(fromFile.channelCount), text(info, R.id.info_channels));
        assertEquals(fromFile.bitrate / 1000 + " kbps", text(info, R.id.info_bitrate));
        assertEquals(record.getPath(), text(info, R.id.info_location));
        // The duration is compared with a fixed "0:02", tied to the record added for this test.
        assertEquals("0:02", text(info, R.id.info_duration));
    }

    /**
     * Both options must wrap the real intent in an outer one (read back from EXTRA_INTENT) and
     * hand out a content URI, not a file path.
     */
    @Test
    public void shareAndOpenWithHandOutAContentUri() throws Exception {
        clearRecords();
        // As on a device, the public Music folder lies inside external storage (FileProvider's external-path root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        addRecord("song", 1, 1000);
        ListFragment fragment = showList(1);

        openSheet(fragment, 0).requireView().findViewById(R.id.option_share).performClick();
        // The outer intent's EXTRA_INTENT holds the intent the receiving app will get.
        Intent share = shadowOf(fragment.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertProviderUri(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without the read grant flag the receiving app could not open the stream behind the
        // content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A new sheet is opened for the second option rather than reusing the one already clicked.
        openSheet(fragment, 0).requireView().findViewById(R.id.option_open_with).performClick();
        Intent view = shadowOf(fragment.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // ACTION_VIEW carries the URI as its data, whereas the share intent carries it in
        // EXTRA_STREAM.
        assertProviderUri(view.getData());
    }

    /**
     * Checks that a URI reaches the "song" record through the app's provider authority; only the
     * end of the path is compared, so the root name the provider puts in front does not matter.
     */
    private static void assertProviderUri(Uri uri) {
        assertEquals("content", uri.getScheme());
        assertEquals("com.cyvara.audiorecorder.voicerecorder.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("song.wav"));
    }

    /**
     * Reads the shown text of a view on the info screen; an id that is absent or not a TextView
     * makes this throw instead of returning.
     */
    private static String text(ActivityInformation activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
