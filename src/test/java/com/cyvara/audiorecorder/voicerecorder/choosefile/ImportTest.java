/*
 * Checks two ways an audio file becomes a record. The first is the open menu action of the
 * recording screen, which passes through the document picker result and the decode service. The
 * second is the demo record, which RecordFragment copies from the assets on first start. Both
 * tests read the shared local repository through ARApplication.injector. Because that database
 * outlives tests in one JVM, each test picks out its own rows by id or by path rather than
 * assuming an empty table.
 */
package com.cyvara.audiorecorder.voicerecorder.choosefile;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.bindDecodeService;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.atPath;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.writeWav;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** Importing an audio file as a record: the open action of the recording screen, and the demo record. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    @Test
    public void openedFileBecomesARecordWithItsInfo() throws Exception {
        File picked = writeWav(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.wav"), 3);
        // The recording screen binds the decode service on start, so the binder must be registered
        // before the activity is built.
        bindDecodeService();
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // Records already present are captured so the new one can be told apart later.
        List<Record> before = ARApplication.injector.getLocalRepository().getAllRecords();

        shadowOf(activity).clickMenuItem(R.id.action_open);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // Simulates the picker returning the WAV as a file Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        waitFor(() -> ARApplication.injector.getLocalRepository().getAllRecords().size() == before.size() + 1);
        List<Record> after = ARApplication.injector.getLocalRepository().getAllRecords();
        // Dropping every record whose id existed before leaves only the imported one.
        after.removeIf(r -> before.stream().anyMatch(b -> b.getId() == r.getId()));
        Record record = after.get(0);
        // 3 s of 8 kHz mono WAV comes back as 3_000_000 µs; the size equals the picked file's
        // length, 44 + 48000 bytes.
        assertEquals(3_000_000L, record.getDuration());
        assertEquals(TestAudio.RATE, record.getSampleRate());
        assertEquals(1, record.getChannelCount());
        assertEquals(picked.length(), record.getSize());
        // The record points to its own byte-for-byte copy, not to the picked document.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(record.getPath()).toPath()));
        // The name label is filled asynchronously after the import, so it is polled.
        waitFor(() -> record.getName().contentEquals(((TextView) activity.findViewById(R.id.text_name_wave)).getText()));
    }

    /**
     * A bare activity to host RecordFragment; setTheme runs before super.onCreate so the app theme
     * applies when the fragment inflates its views.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void firstStartAddsTheDemoRecordOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The demo's expected path is the records file for AudioDemo with .mp3 appended.
        File demo = new File(ARApplication.injector.provideFileRepository().provideRecordFile("AudioDemo").getPath() + ".mp3");
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1);
        format.setLong(MediaFormat.KEY_DURATION, 1_500_000L);
        // Registering a track for that path makes the extractor report 44.1 kHz mono MPEG audio of
        // 1.5 s when the copied file is read.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(demo.getAbsolutePath()), format, new byte[0]);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so its first-start work is under way
        // before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();

        waitFor(() -> atPath(demo.getAbsolutePath()).size() == 1);
        assertEquals("AudioDemo", atPath(demo.getAbsolutePath()).get(0).getName());
        try (InputStream asset = app.getAssets().open("default.mp3")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(demo.toPath()));
        }
        // The first start is recorded as firstTime false in PREFS; the default true would come
        // back only if the key were missing.
        assertFalse(app.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getBoolean("firstTime", true));

        // The second host and fragment start with that flag already cleared.
        Host again = Robolectric.buildActivity(Host.class).setup().get();
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        // A condition that holds at once makes waitFor run exactly one 20 ms pass of main-looper
        // work and return.
        waitFor(() -> true);
        // Still a single record at the demo path, so the second start added nothing.
        assertEquals(1, atPath(demo.getAbsolutePath()).size());
    }
}
