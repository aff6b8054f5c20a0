/*
 * Tests copying one record into public Downloads from the Home list sheet and exporting checked
 * records from ListActivity. Both paths are expected to start DownloadService with an array-list
 * extra of record paths. The save test also runs that service, with DownloadsProvider registered
 * under the "media" authority so that MediaStore inserts and file opens land in the public
 * Downloads folder, and compares the copy byte for byte. The export test stops at the started
 * intent.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.clearRecords;
import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.openSheet;
import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.showList;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.CheckBox;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Saving a record to public storage (Home list sheet) and exporting selected records (ListActivity). */
@RunWith(RobolectricTestRunner.class)
public class SaveExportTest {

    /** The device's media store, reduced to files in the public Downloads folder. */
    public static class DownloadsProvider extends ContentProvider {
        /**
         * Uses only the URI's last path segment, so any URI ending in "memo.wav" maps to
         * Downloads/memo.wav whatever comes before it.
         */
        private File file(Uri uri) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uri.getLastPathSegment());
        }

        /**
         * Makes sure the Downloads folder exists and returns the request URI extended by the
         * DISPLAY_NAME value, so opening the returned URI later reaches a file of that name; the
         * file itself only appears when openFile is called with a mode that creates it.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            file(uri).getParentFile().mkdirs();
            return Uri.withAppendedPath(uri, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            // The override declares no checked exception, so a missing file or folder is rethrown
            // wrapped in an unchecked one.
            try {
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Only insert, openFile and delete touch files: query and getType return null, update
         * reports one row without changing anything, and delete returns 1 only when the mapped
         * file was removed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return file(uri).delete() ? 1 : 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    }

    /**
     * Saving must start DownloadService with exactly the record's path, and running that service
     * must leave a byte-identical memo.wav in public Downloads.
     */
    @Test
    public void saveCopiesTheRecordIntoPublicDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers DownloadsProvider under "media", the authority MediaStore URIs use, so the
        // service's media calls reach this provider.
        Robolectric.setupContentProvider(DownloadsProvider.class, "media");
        clearRecords();
        Record record = addRecord("memo", 1, 1000);
        ListFragment fragment = showList(1);

        openSheet(fragment, 0).option3View.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(List.of(record.getPath()), started.getStringArrayListExtra(DownloadService.EXTRAS_KEY_DOWNLOAD_INFO));

        // Robolectric only records started services, so the captured intent is delivered by hand
        // to a created service.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "memo.wav");
        // The copy is written off the main thread; its length is polled before the bytes are
        // compared.
        waitFor(() -> copy.length() == new File(record.getPath()).length());
        assertArrayEquals(Files.readAllBytes(new File(record.getPath()).toPath()), Files.readAllBytes(copy.toPath()));
    }

    /**
     * Export must start DownloadService with the paths of every checked record.
     */
    @Test
    public void exportSendsTheSelectedRecordsToPublicStorage() throws Exception {
        clearRecords();
        Record first = addRecord("first", 1, 1000);
        Record second = addRecord("second", 1, 2000);
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);
        waitFor(() -> activity.adapter.getItemCount() == 2);

        ((CheckBox) activity.findViewById(R.id.checkbox_select_all)).setChecked(true);
        activity.findViewById(R.id.btn_export).performClick();
        // Confirms the export dialog; the service is only started after this.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals; polling is needed because the service is not started
        // at once.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // Order matters: "second" is expected before "first".
        assertEquals(List.of(second.getPath(), first.getPath()), started[0].getStringArrayListExtra(DownloadService.EXTRAS_KEY_DOWNLOAD_INFO));
    }
}
