/*
 * Hosts ToolsFragment and FrgMainRecord in a bare Host activity. Tool views are clicked, and the
 * class name or action of each started intent is read back. The import path is simulated end to
 * end: a shadow content-resolver cursor supplies the display name, the picker result is delivered
 * by hand, and DecodeService is run until the record's waveform is processed. Removing or
 * rebuilding the fragments then checks that the shared presenter is released and the tools list is
 * not duplicated.
 */
package com.cyvara.audiorecorder.voicerecorder.tools;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileActivity;
import com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio;
import com.cyvara.audiorecorder.voicerecorder.app.home.BottomNavigationCallback;
import com.cyvara.audiorecorder.voicerecorder.app.main.FrgMainRecord;
import com.cyvara.audiorecorder.voicerecorder.app.tool.ToolsFragment;
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

/** Tools screen (Home's tools tab, ToolsFragment): each tool opens its screen; an imported file gets its waveform. The record tab's tools grid. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Stands in for HomeActivity, the app's BottomNavigationCallback host (its package check stays in force). */
    public static class Host extends AppCompatActivity implements BottomNavigationCallback {
        /**
         * The theme is applied before super.onCreate so it is already in place when the activity
         * and its fragments build their views.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        /**
         * The host needs no reaction to a cleared bottom navigation, so the callback does nothing.
         */
        @Override
        public void onBottomNavigationCleared() {
        }
    }

    /**
     * Clicks a tool, then idles the main looper so any posted work runs before the started
     * activity is read. An explicit intent yields its class name. An implicit one, such as the
     * document picker, has no component, so its action is returned instead.
     */
    private static String opened(Host host, int tool) {
        host.findViewById(tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void eachToolOpensItsScreen() throws Exception {
        // A 2048-byte file of zeros in the app directory, with a matching record inserted, exists
        // before the tools screen is shown.
        File file = new File(FileUtil.getAppDir(), "Tool test.wav");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        ARApplication.injector.getLocalRepository().insertRecord(new Record(-1, "Tool test", 1_000_000L, 1L, 1L, 0,
                file.getAbsolutePath(), "wav", file.length(), 8000, 1, 128000, false, false, new int[]{1, 2}, ""));

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so its tool views can be found right
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToolsFragment()).commitNow();
        assertEquals(VoiceToTextActivity.class.getName(), opened(host, R.id.voice_to_text_layout));
        assertEquals(ChooseFileActivity.class.getName(), opened(host, R.id.choose_file_layout));
        // Import starts an implicit ACTION_OPEN_DOCUMENT request, so opened() returns the action
        // rather than a class name.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, opened(host, R.id.import_layout));

        // The picked document becomes a record, and its waveform is decoded.
        Uri picked = Uri.fromFile(TestAudio.writeWav(new File(host.getCacheDir(), "picked.wav"), 2));
        // The cursor answers every column lookup with index 0 and returns the same string for it.
        shadowOf(host.getContentResolver()).setCursor(picked, new BaseCursor() { // the picker's display name
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "picked.wav"; }
            @Override public void close() { }
        });
        // Delivers RESULT_OK for the request the import started for a result, carrying the picked
        // file's Uri.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        // peekNextStartedService waits without consuming the intent. The following
        // getNextStartedService then takes it.
        waitFor(() -> shadowOf(host.getApplication()).peekNextStartedService() != null);
        Intent decode = shadowOf(host.getApplication()).getNextStartedService();
        // The service is not run by Robolectric on its own. It is built from the captured intent
        // and given one start command (flags 0, start id 1).
        Robolectric.buildService(DecodeService.class, decode).create().startCommand(0, 1);
        // The record id travels in the decode intent under EXTRAS_KEY_DECODE_INFO. -1 is only the
        // fallback when the extra is absent.
        int id = decode.getIntExtra(DecodeService.EXTRAS_KEY_DECODE_INFO, -1);
        waitFor(() -> ARApplication.injector.getLocalRepository().getRecord(id).isWaveformProcessed());

        // Leaving the tab lets the shared recording presenter go.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        assertNull(ARApplication.injector.recordingPresenter.view);
    }

    @Test
    public void recordTabListsEachToolOnceAndAFailedImportOpensNoDialog() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FrgMainRecord tab = new FrgMainRecord();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Switching Home's tabs detaches and attaches the record tab, which rebuilds its view.
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // After the detach and attach rebuild the view, the grid must still hold exactly seven
        // tools, not a second copy of each.
        assertEquals(7, tab.tools.size());

        // The Uri points at a file in the cache directory that is never written. The import must
        // fail without showing the import dialog.
        tab.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(host.getCacheDir(), "gone.wav"))));
        assertFalse(tab.importDialog.isShowing());
    }
}
