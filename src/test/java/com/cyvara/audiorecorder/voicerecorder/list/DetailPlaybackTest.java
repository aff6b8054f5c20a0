/*
 * Robolectric tests that open DetailActivity for a record added through ListTestSupport, then
 * drive its buttons, bottom sheets and rename dialog. They check the shared AudioPlayerNew from
 * ARApplication.injector and the record stored in the local repository. Each test first registers
 * a fake length with ShadowMediaPlayer for the record's path, so the shadow player can load the
 * file. State that may change later, such as playback starting, a sheet appearing or a row being
 * stored, is checked by polling a condition with waitFor rather than asserting at once.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.list.ListTestSupport.addRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetItemFragment;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetLabelDialog;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.Mapper;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** DetailActivity: playback controls, the time labels sheet and saving from the options. */
@RunWith(RobolectricTestRunner.class)
public class DetailPlaybackTest {

    /**
     * Convenience overload that gives the media a 20,000 ms length.
     */
    private DetailActivity open(Record record) {
        return open(record, 20_000);
    }

    private DetailActivity open(Record record, int lengthMs) {
        // Registers the duration (lengthMs) and a zero preparation delay for the record's path
        // before the activity is built. setup() runs the lifecycle that loads the file, so the
        // shadow player must already know this source by then.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        // setup() takes the activity through create, start and resume, so playback can begin
        // before the test touches anything.
        return Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.createIntent(RuntimeEnvironment.getApplication(), Mapper.toListItem(record), false)).setup().get();
    }

    @Test
    public void playsPausesSkipsAndChangesSpeed() throws Exception {
        Record record = addRecord("voice", 20, 1000);
        DetailActivity activity = open(record);
        AudioPlayerNew player = ARApplication.injector.getAudioPlayer();

        // Playback starts without a click. The waveform is then expected to hold the five gains
        // stored on the record, in the same order.
        waitFor(player::isPlaying);
        waitFor(() -> activity.waveformView.frameGains.length == 5);
        assertArrayEquals(record.getAmps(), activity.waveformView.frameGains);

        // Two clicks on the same button toggle first to paused, then back to playing.
        activity.findViewById(R.id.playPauseButton).performClick();
        assertTrue(player.isPaused());
        activity.findViewById(R.id.playPauseButton).performClick();
        assertTrue(player.isPlaying());

        activity.findViewById(R.id.nextButton).performClick();
        // One click on next must leave the position at 4995 ms or more.
        assertTrue(player.getPlayPosition() >= 4995);

        activity.findViewById(R.id.chip).performClick();
        // A single chip click must set the speed to exactly 1.5; the zero delta allows no
        // rounding.
        assertEquals(1.5f, player.getSpeed(), 0f);
    }

    @Test
    public void renameFromTheOptionsRefusesAnEmptyNameAndKeepsTheLabels() throws Exception {
        // The third argument is the comma-separated label list, here two labels.
        Record record = addRecord("memo", 20, 1000, "00:02,00:09");
        DetailActivity activity = open(record);
        // Renames twice through the same path: the empty name first, then a valid one. Each pass
        // opens the more sheet, picks its first option, types into the EditText that is the dialog
        // view's first child, and confirms with the positive button.
        for (String name : new String[]{"", "renamed memo"}) {
            activity.findViewById(R.id.moreButton).performClick();
            // The sheet is added asynchronously, so the test waits for a fragment before reading
            // index 0.
            waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            ((BottomSheetItemFragment) activity.getSupportFragmentManager().getFragments().get(0)).firstOptionView.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // After both attempts the latest toast is still the rename-failed text, so the valid
        // rename shows no toast that replaces it.
        assertEquals(activity.getString(R.string.error_rename_failed), ShadowToast.getTextOfLatestToast());
        waitFor(() -> "renamed memo".equals(ARApplication.injector.getLocalRepository().getRecord(record.getId()).getName()));
        // Renaming must leave the stored label string untouched.
        assertEquals("00:02,00:09", ARApplication.injector.getLocalRepository().getRecord(record.getId()).getListTime());
    }

    @Test
    public void labelSheetRemovesALabelAndSeeksToAnother() throws Exception {
        Record added = addRecord("lecture", 20, 1000);
        // Copies the added record field by field. It changes only the argument after getAdded()
        // (to 0), both booleans (false) and the label list ("00:02,00:07"). The record is written
        // back before the activity opens, so the activity loads these labels.
        Record record = new Record(added.getId(), added.getName(), added.getDuration(), added.getCreated(), added.getAdded(),
                0, added.getPath(), added.getFormat(), added.getSize(), added.getSampleRate(), added.getChannelCount(),
                added.getBitrate(), false, false, added.getAmps(), "00:02,00:07");
        ARApplication.injector.getLocalRepository().updateRecord(record);
        DetailActivity activity = open(record);
        AudioPlayerNew player = ARApplication.injector.getAudioPlayer();
        waitFor(player::isPlaying);

        activity.findViewById(R.id.labelButton).performClick();
        // The label sheet is looked up by its fragment tag once it has been attached.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomSheetLabelDialog") != null);
        BottomSheetLabelDialog sheet = (BottomSheetLabelDialog) activity.getSupportFragmentManager().findFragmentByTag("BottomSheetLabelDialog");
        RecyclerView labels = sheet.recyclerView;
        waitFor(() -> labels.getChildCount() == 2);

        // Removing the first row ("00:02") must store "00:07" alone. This is checked right after
        // the click, without waiting.
        labels.getChildAt(0).findViewById(R.id.label_item_remove).performClick();
        assertEquals("00:07", ARApplication.injector.getLocalRepository().getRecord(record.getId()).getListTime());

        waitFor(() -> labels.getChildCount() == 1);
        // Clicking the remaining label seeks to 00:07. Play/pause is then pressed and playback
        // awaited, so the position read is at least 7000 ms.
        labels.getChildAt(0).findViewById(R.id.label_item_text).performClick();
        activity.findViewById(R.id.playPauseButton).performClick();
        waitFor(player::isPlaying);
        assertTrue(player.getPlayPosition() >= 7000);
    }

    @Test
    public void labelsPastAMinuteAndAnHourSeekToTheirWholeTime() throws Exception {
        // A 4,000,000 ms length makes room for the hour-long label below (3,665,000 ms).
        DetailActivity activity = open(addRecord("meeting", 1, 1000), 4_000_000);
        AudioPlayerNew player = ARApplication.injector.getAudioPlayer();
        waitFor(player::isPlaying);
        for (String label : new String[]{"01:05", "01:01:05"}) {
            // A five-character label is mm:ss, so "01:05" is 65 s. The longer one is hh:mm:ss, so
            // "01:01:05" is 3600 + 60 + 5 = 3665 s.
            int seconds = label.length() == 5 ? 65 : 3665;
            activity.onLabelClicked(label);
            activity.findViewById(R.id.playPauseButton).performClick();
            waitFor(player::isPlaying);
            // The position must lie in a five-second window from the label. For "01:05" that is
            // 65,000 to 69,999 ms. This shows the minutes and hours are counted, not just the
            // seconds.
            assertTrue(label, player.getPlayPosition() >= seconds * 1000 && player.getPlayPosition() < (seconds + 5) * 1000);
        }
    }

    @Test
    public void saveFromTheOptionsStartsTheDownloadOnAndroid13AndLater() throws Exception {
        Record record = addRecord("keep", 1, 1000);
        DetailActivity activity = open(record);
        // The title option in the options menu opens a BottomSheetListFragment.
        shadowOf(activity).clickMenuItem(R.id.titleOption);
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetListFragment));
        // Takes the first list sheet among the attached fragments and clicks its third option.
        activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BottomSheetListFragment)
                .map(f -> (BottomSheetListFragment) f).findFirst().get().option3View.performClick();
        // The save must start DownloadService; the started service's intent is read from the
        // application shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void openOptionSheetsCloseWhenTheScreenIsRebuilt() throws Exception {
        Record record = addRecord("turn", 1, 1000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        // The controller is kept, not just the activity, so the test can recreate the screen
        // later.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.createIntent(RuntimeEnvironment.getApplication(), Mapper.toListItem(record), false)).setup();
        controller.get().findViewById(R.id.moreButton).performClick();
        shadowOf(controller.get()).clickMenuItem(R.id.titleOption);
        // Both the more sheet and the title-option sheet must be attached before the rebuild.
        waitFor(() -> controller.get().getSupportFragmentManager().getFragments().size() == 2);
        controller.recreate();
        // After recreate() no fragment survives, so neither sheet reopens on the new activity.
        waitFor(() -> controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
