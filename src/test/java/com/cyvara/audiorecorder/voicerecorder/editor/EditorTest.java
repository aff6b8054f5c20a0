/*
 * Robolectric tests that drive the app's editor screen and check each result on the engine's
 * timeline, read from the HuaweiAudioEditor singleton. Most tests call open first, which sets
 * screen and editor; every helper reads editor to find the navigation host and its current panel,
 * so open (or the first test's own launch) must run before them. Tools are tapped through the edit
 * menu fragment, panels the menu does not offer are reached by navigating directly, and a panel's
 * confirm icon hands its settings to the engine. Other tests cover launching from the chooser, the
 * on-disk material library, the offline state, and exporting a mix that the chooser then imports.
 */
package com.cyvara.audiorecorder.voicerecorder.editor;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.addWavRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.findByName;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.writeWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioClipsCustomActivity;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioEditMenuFragment;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.AudioExportCustomActivity;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.bean.c;
import com.huawei.hms.audioeditor.ui.common.widget.SpatialOrientationView;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The audio editor: opening a record, the edit menu's two levels, each panel handing its settings to the engine, export. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The Robolectric application, used for the files folders, granted permissions, strings and
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept only so the export test can pause and stop the editor as the export screen covers it;
     * editor is its activity.
     */
    private ActivityController<AudioClipsCustomActivity> screen;
    private AudioClipsCustomActivity editor;

    /** The editor opened the way ChooseFileActivity.openAudioEditor opens it (see the first test). */
    private void open(double seconds) throws Exception {
        // Writes a WAV of the requested length as take.wav in the app's files folder; the
        // fractional values some tests pass (0.5, 0.1) show writeWav accepts parts of a second.
        ArrayList<AudioInfo> files = new ArrayList<>();
        files.add(new AudioInfo(writeWav(new File(app.getFilesDir(), "take.wav"), seconds).getPath()));
        Intent intent = new Intent(app, AudioClipsCustomActivity.class).putParcelableArrayListExtra("select_result", files)
                .putExtra("draftMode", "SAVE_DRAFT").putExtra("TYPE1", 0);
        // setup() runs the activity through create, start and resume, so the navigation host
        // exists before the wait below.
        screen = Robolectric.buildActivity(AudioClipsCustomActivity.class, intent).setup();
        editor = screen.get();
        // Waits until the edit menu is the shown panel, because tap and menu cast the current
        // panel to AudioEditMenuFragment.
        waitFor(() -> panel() instanceof AudioEditMenuFragment);
    }

    /**
     * The controller of the navigation host placed in audio_clips_container; navigation and back
     * stack calls go through it.
     */
    private NavController nav() {
        return NavHostFragment.findNavController(editor.getSupportFragmentManager().findFragmentById(R.id.audio_clips_container));
    }

    /**
     * The host's primary navigation fragment is whichever destination is showing, so this returns
     * the edit menu or the open panel.
     */
    private Fragment panel() {
        return editor.getSupportFragmentManager().findFragmentById(R.id.audio_clips_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * requireView throws while the panel's view is not yet created, which is why callers wait for
     * panel().getView() first.
     */
    private <T extends View> T view(int id) {
        return panel().requireView().findViewById(id);
    }

    /** A tap on a tool of the edit menu. */
    private void tap(int menuId) {
        ((AudioEditMenuFragment) panel()).a(new c(menuId, "", 0), 0);
    }

    /** A tap on a tool that opens a panel. */
    private void tool(int menuId) {
        tap(menuId);
        // Waits for a panel other than the menu to have a view; a tool that opens no panel would
        // never satisfy this, so such tools (such as 201 in the cut test) use tap instead.
        waitFor(() -> !(panel() instanceof AudioEditMenuFragment) && panel().getView() != null);
    }

    /** The ids of the tools the edit menu shows. */
    private List<Integer> menu() {
        List<Integer> ids = new ArrayList<>();
        // Casts the current panel to AudioEditMenuFragment, so this may only run while the menu is
        // shown; each entry in menuItems is cast to c.
        for (Object tool : ((AudioEditMenuFragment) panel()).menuItems) ids.add(((c) tool).b());
        return ids;
    }

    /** A tap on the clip on the main track. */
    private void tapClip() {
        RecyclerView track = editor.findViewById(R.id.list_view);
        // Waits until the track's first row has laid out its child, since the click below targets
        // that child view.
        waitFor(() -> track.getChildCount() > 0 && ((ViewGroup) track.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) track.getChildAt(0)).getChildAt(0).performClick();
        // 201 in the menu marks the second level as shown; the cut test taps it there.
        waitFor(() -> menu().contains(201));
    }

    /** A panel the graph holds but the app's menu offers no tool for. */
    private void go(int destination) {
        // navigate must run on the main thread; the wait then checks both the destination id and
        // that the new panel has a view.
        editor.runOnUiThread(() -> nav().navigate(destination));
        waitFor(() -> panel().getView() != null && nav().getCurrentDestination().getId() == destination);
    }

    private void sure() {
        // The confirm icon of the open panel; tests then read the engine's asset to see what the
        // panel handed over.
        view(R.id.iv_panel_sure).performClick();
        waitFor(() -> true);
    }

    private View item(int listId, int position) {
        RecyclerView list = view(listId);
        // findViewHolderForAdapterPosition gives null for a position not yet bound, so the wait
        // covers lists that fill in after the panel opens.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapItem(int listId, int position) {
        item(listId, position).performClick();
    }

    private static List<HAEAsset> assets() {
        // The timeline's assets in order; a new piece or added file shows up here.
        return HuaweiAudioEditor.getInstance().getTimeLine().getAllAssets();
    }

    private static HAEAudioAsset asset() {
        // The first asset, cast to HAEAudioAsset; a timeline that starts with another asset type
        // would throw here.
        return (HAEAudioAsset) assets().get(0);
    }

    private boolean backAtMenu() {
        // True once a confirmed or finished panel has returned to the edit menu destination.
        return nav().getCurrentDestination().getId() == R.id.auto_clip_edit_menu_fragment;
    }

    @Test
    public void chosenRecordOpensInTheEditorOnTheRequestedPanel() throws Exception {
        // Granted so the chooser can list the audio records.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // A 2-second WAV record named take.
        Record record = addWavRecord("take", 2);
        // With TYPE 1 the launched editor is expected to land on the voice change panel, as
        // asserted below.
        ChooseFileActivity chooser = Robolectric.buildActivity(ChooseFileActivity.class,
                new Intent(app, ChooseFileActivity.class).putExtra("TYPE", 1)).setup().get();
        waitFor(() -> chooser.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // The list starts with its header and a date row; the newest record's row follows them.
        chooser.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Robolectric records the started intent instead of launching it; the test builds the
        // editor from that intent itself.
        Intent launch = shadowOf(chooser).getNextStartedActivity();
        assertEquals(AudioClipsCustomActivity.class.getName(), launch.getComponent().getClassName());
        editor = Robolectric.buildActivity(AudioClipsCustomActivity.class, launch).setup().get();
        waitFor(() -> nav().getCurrentDestination() != null
                && nav().getCurrentDestination().getId() == R.id.audioVoiceChangePanelFragment);
        assertEquals(1, assets().size());
        assertEquals(record.getPath(), asset().getPath());
        // A 2-second record gives a clip spanning 2000 ms on the timeline.
        assertEquals(2000, asset().getEndTime() - asset().getStartTime());
    }

    @Test
    public void copyPutsASecondPieceAfterTheFirst() throws Exception {
        open(2);
        // 206 opens the copy panel, per the table in secondLevelToolsOpenTheirPanels.
        tool(206);
        view(R.id.img_copy_audio_all).performClick();
        sure();
        assertEquals(2, assets().size());
        // The copy is placed so its start equals the original's end, with no gap or overlap.
        assertEquals(asset().getEndTime(), assets().get(1).getStartTime());
        assertTrue(backAtMenu());
    }

    @Test
    public void volumeSetsTheClipVolume() throws Exception {
        open(2);
        tool(208);
        View bar = view(R.id.audio_volume_seek_bar_audio_volume);
        long t = SystemClock.uptimeMillis();
        // A press and release at one fifth of the bar's width, both with the same time, stand in
        // for a tap on the volume bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 5f, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 5f, 10, 0));
        sure();
        // Only checks the volume moved strictly between 0 and 1, not its exact value.
        assertTrue(asset().getVolume() > 0 && asset().getVolume() < 1);
    }

    @Test
    public void speedAndPitchAreApplied() throws Exception {
        open(2);
        tool(203);
        ((SeekBar) view(R.id.seek_bar_sonic_audio_speed)).setProgress(10);
        ((SeekBar) view(R.id.seek_bar_tone_audio_speed)).setProgress(15);
        sure();
        // Speed progress 10 is expected to give 1.45 and pitch progress 15 to give 1.5.
        assertEquals(1.45f, asset().getSpeed(), 0.001f);
        assertEquals(1.5f, asset().getPitch(), 0.001f);
    }

    @Test
    public void fadeInAndOutAreApplied() throws Exception {
        // A 4-second clip; the fades set below add up to 1500 ms.
        open(4);
        tool(205);
        ((SeekBar) view(R.id.sb_fade_in)).setProgress(10);
        ((SeekBar) view(R.id.sb_fade_out)).setProgress(5);
        sure();
        // Both fades are expected at 100 ms per step: progress 10 gives 1000 ms in, 5 gives 500 ms
        // out.
        assertEquals(1000, asset().getFadeInTimeMs());
        assertEquals(500, asset().getFadeOutTimeMs());
    }

    @Test
    public void selectedClipShowsTheSecondLevelWhoseCutSplitsAtThePlayheadAndBackReturns() throws Exception {
        open(2);
        tapClip();
        // The second level lists 10 tools and shows the back icon that the first level hides.
        assertEquals(10, ((RecyclerView) view(R.id.menu_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.ic_back).getVisibility());
        // Moves the playhead into the clip; the check below keeps it strictly inside 0 to 2000 ms
        // so the cut makes two nonempty pieces.
        editor.findViewById(R.id.iv_add_time).performClick();
        long playhead = EditorViewModel.current().getCurrentTime();
        assertTrue(playhead > 0 && playhead < 2000);
        // Cut opens no panel, so tap is used and the wait is on the asset count instead.
        tap(201);
        waitFor(() -> assets().size() == 2);
        // The split point equals the playhead: the first piece ends and the second begins there.
        assertEquals(playhead, asset().getEndTime());
        assertEquals(playhead, assets().get(1).getStartTime());
        view(R.id.ic_back).performClick();
        // 100 in the menu marks the first level again.
        waitFor(() -> menu().contains(100));
        assertEquals(View.GONE, view(R.id.ic_back).getVisibility());
    }

    @Test
    public void secondLevelToolsOpenTheirPanels() throws Exception {
        open(2);
        tapClip();
        // Pairs each second-level tool id with the destination it should open.
        int[][] panels = {{203, R.id.audioVolumeSpeedPanelFragment}, {204, R.id.audioBalancePanelFragment},
                {205, R.id.audioFadeInOutPanelFragment}, {206, R.id.audioCopyPanelFragment}, {207, R.id.audioVoiceChangePanelFragment},
                {208, R.id.audioVolumePanelFragment}, {210, R.id.crossFadeFragment}, {211, R.id.audioEffectPanelFragment},
                {212, R.id.audioEnvironmentFragment}};
        for (int[] panel : panels) {
            assertTrue(menu().contains(panel[0]));
            tool(panel[0]);
            assertEquals(panel[1], nav().getCurrentDestination().getId());
            // The effect tool opens the effect panel on its style tab, the environment tool on its environment tab.
            if (panel[0] >= 211) {
                // Worked: 211 minus 211 expects tab 0, 212 minus 211 expects tab 1.
                assertEquals(panel[0] - 211, ((com.google.android.material.tabs.TabLayout) view(R.id.tl_type)).getSelectedTabPosition());
            }
            // Popping back on the main thread returns to the menu; the wait keeps the next tool
            // tap from running before the menu's view exists.
            editor.runOnUiThread(() -> nav().popBackStack());
            waitFor(() -> panel() instanceof AudioEditMenuFragment && panel().getView() != null);
        }
    }

    @Test
    public void balancePresetReachesTheEngine() throws Exception {
        open(2);
        tool(102);
        // Picks the rock preset in the panel that tool 102 opens.
        view(R.id.tv_balance_rock).performClick();
        sure();
        // Checks only that request parameters reached the asset, not their content.
        assertNotNull(asset().getRequestParas());
    }

    @Test
    public void noiseReductionIsSwitchedOn() throws Exception {
        open(2);
        // The noise reduction panel has no menu tool, so it is reached by navigating directly.
        go(R.id.audioReduceNoisePanelFragment);
        // Row 1 of the list is the choice that switches noise reduction on, per the assertion
        // below.
        tapItem(R.id.rv_music_style, 1);
        sure();
        assertTrue(asset().isReduceNoise());
    }

    @Test
    public void voiceChangeSetsTheVoiceType() throws Exception {
        open(2);
        tool(103);
        // Only the icon of a voice row takes clicks.
        item(R.id.rv_voice_type, 1).findViewById(R.id.iv_icon).performClick();
        sure();
        // Any voice type other than NORMAL passes.
        assertFalse(asset().getVoiceType() == VoiceTypeCommon.NORMAL);
    }

    @Test
    public void soundEffectChangesTheSoundType() throws Exception {
        open(2);
        // Read before the panel opens so the change is measured against the clip's own starting
        // value.
        float before = asset().getSoundType();
        tool(100);
        tapItem(R.id.rv_voice_type, 1);
        sure();
        assertTrue(asset().getSoundType() != before);
    }

    @Test
    public void spaceRenderSetsTheClipsOrientation() throws Exception {
        open(2);
        go(R.id.audioSpaceRenderPanelFragment);
        ((SpatialOrientationView) view(R.id.front)).setOrientation(0.5f, 0f, -0.5f);
        // The orientation was set on the view directly; confirming hands it to the asset, whose x
        // is then 0.5.
        sure();
        assertTrue(backAtMenu());
        assertEquals(0.5f, asset().getOrientationPoint().getX(), 0.001f);
    }

    @Test
    public void separationFailsWithoutItsEngineAndAddsNothing() throws Exception {
        // A 4-second clip; row 2 of the instrument list is picked before extraction starts.
        open(4);
        go(R.id.audioSoundSeparationPanelFragment);
        tapItem(R.id.rcv_instrument, 2);
        view(R.id.begin_extract).performClick();
        waitFor(() -> true);
        assertEquals(1, assets().size());
        // After the failed run nothing was added and the start button is enabled again.
        assertTrue(view(R.id.begin_extract).isEnabled());
    }

    @Test
    public void textToSpeechAsksForAVoiceWhenTheServiceHasNone() throws Exception {
        open(2);
        go(R.id.audioTextToSpeechPanelFragment);
        ((EditText) view(R.id.et_content)).setText("hello");
        sure();
        // With text but no voice chosen, confirming only shows the select_ai_style toast and adds
        // no asset.
        assertEquals(app.getString(R.string.select_ai_style), ShadowToast.getTextOfLatestToast());
        assertEquals(1, assets().size());
    }

    /** The texts under a view, in order. */
    private static List<String> texts(View root) {
        // Collects texts depth first, each view before its children, so the order follows the
        // layout.
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    private void showsRows(String... names) {
        // Waits until the row texts equal the given names exactly and in order; any extra text
        // view in a row would break the match.
        waitFor(() -> panel().getView() != null && texts(view(R.id.pager_recycler_view)).equals(Arrays.asList(names)));
    }

    /**
     * The tab strip's first child holds the tab views; this clicks the one at the given index.
     */
    private void tapTab(int index) {
        ((ViewGroup) ((ViewGroup) view(R.id.tab_top_layout)).getChildAt(0)).getChildAt(index).performClick();
    }

    private void search(String word) {
        TextView search = view(R.id.edt_search);
        search.setText(word);
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The first tap on the first row downloads its file into the kit's material folder, the second puts it on the track. */
    private void addFirstRow(String copyPath) {
        // Where the kit keeps a downloaded copy, under materials in the app's external files
        // folder.
        File copy = new File(app.getExternalFilesDir(null), "materials/" + copyPath);
        // Gives Robolectric's shadow player a 500 ms duration for the copy's path, since it needs
        // media info for each source it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        // New assets are appended, so the added file is expected at index before.
        int before = assets().size();
        tapItem(R.id.pager_recycler_view, 0);
        waitFor(copy::isFile);
        tapItem(R.id.pager_recycler_view, 0);
        waitFor(() -> assets().size() == before + 1);
        assertEquals(copy.getPath(), ((HAEAudioAsset) assets().get(before)).getPath());
        assertTrue(backAtMenu());
    }

    @Test
    public void materialLibraryListsFindsAndAddsItsFiles() throws Exception {
        // The library's layout is type folder, then category folder, then files; categories become
        // tabs and files become rows named without extension, so Nature/birds.wav shows as the row
        // birds.
        File library = new File(app.getExternalFilesDir(null), "material_library");
        for (String file : new String[] {"music/Calm/rain.wav", "music/Calm/wind.wav", "music/Pop/drums.wav",
                "sound_effect/Home/door.wav", "sound_effect/Nature/birds.wav", "sound_effect/Nature/thunder.wav"}) {
            writeWav(new File(library, file), 0.5);
        }
        open(2);
        go(R.id.soundEffectPanelFragment);
        waitFor(() -> texts(view(R.id.tab_top_layout)).equals(Arrays.asList("Home", "Nature")));
        showsRows("door");
        tapTab(1);
        showsRows("birds", "thunder");
        // A sound effect's copy goes under audioeffect; the music rows below copy under
        // audiomusic.
        addFirstRow("audioeffect/birds.wav");

        go(R.id.AudioMaterialPanelFragment);
        waitFor(() -> texts(view(R.id.tab_top_layout)).equals(Arrays.asList("Calm", "Pop")));
        showsRows("rain", "wind");
        tapTab(1);
        showsRows("drums");
        addFirstRow("audiomusic/drums.wav");

        go(R.id.audioMaterialSearchPanelFragment);
        // The upper case RAI finds rain, so the search does not match by case.
        search("RAI");
        showsRows("rain");
        addFirstRow("audiomusic/rain.wav");
        // Adding a file returned to the menu, so the search panel is opened again.
        go(R.id.audioMaterialSearchPanelFragment);
        search("piano");
        waitFor(() -> view(R.id.error_layout).getVisibility() == View.VISIBLE);
        // A search with no match shows the error layout with filter_no_result.
        assertEquals(app.getString(R.string.filter_no_result), ((TextView) view(R.id.error_text)).getText().toString());
        view(R.id.iv_close).performClick();
        // Closing the search returns to the music panel.
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.AudioMaterialPanelFragment);
    }

    @Test
    public void aLongColumnLoadsItsNextPageWhenScrolledToItsEnd() throws Exception {
        // 25 files, named fx10 to fx34, all in one category.
        for (int i = 0; i < 25; i++) {
            writeWav(new File(app.getExternalFilesDir(null), "material_library/sound_effect/Long/fx" + (10 + i) + ".wav"), 0.1);
        }
        open(2);
        go(R.id.soundEffectPanelFragment);
        // The first load shows 20 rows.
        waitFor(() -> view(R.id.pager_recycler_view) != null && ((RecyclerView) view(R.id.pager_recycler_view)).getAdapter().getItemCount() == 20);
        RecyclerView list = view(R.id.pager_recycler_view);
        // Scrolling to row 19, the last loaded, is expected to load the remaining 5, giving 25.
        list.smoothScrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void offlineMaterialPanelsSayTheNetworkIsDown() throws Exception {
        writeWav(new File(app.getExternalFilesDir(null), "material_library/music/Calm/rain.wav"), 0.5);
        open(2);
        // The network is dropped after open, so the editor itself starts normally.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String offline = app.getString(R.string.text_to_audio_error_2);
        go(R.id.AudioMaterialPanelFragment);
        waitFor(() -> view(R.id.error_layout).getVisibility() == View.VISIBLE);
        // The music panel shows its error layout with text_to_audio_error_2.
        assertEquals(offline, ((TextView) view(R.id.error_text)).getText().toString());
        go(R.id.audioMaterialSearchPanelFragment);
        search("rain");
        // The search panel shows the same text as a toast and keeps its error layout hidden.
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.error_layout).getVisibility());
    }

    @Test
    public void exportedFileComesBackAsARecord() throws Exception {
        open(2);
        // Save starts the export screen; the intent is captured, not run.
        editor.findViewById(R.id.tv_menu_save).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        screen.pause().stop();
        assertEquals(AudioExportCustomActivity.class.getName(), next.getComponent().getClassName());
        AudioExportCustomActivity export = Robolectric.buildActivity(AudioExportCustomActivity.class, next).setup().get();
        ((EditText) export.findViewById(R.id.et_export_name)).setText("mix");
        export.findViewById(R.id.btn_export).performClick();
        // The same folder AudioExportActivity falls back to; the wav extension comes from the
        // take.wav clip.
        File out = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEdit/project/mix.wav");
        waitFor(out::isFile);

        // A fresh chooser launch is what picks up the exported file.
        Robolectric.buildActivity(ChooseFileActivity.class, new Intent(app, ChooseFileActivity.class)).setup();
        waitFor(() -> findByName("mix") != null);
        assertTrue(new File(findByName("mix").getPath()).isFile());
        // The exported file is expected to be gone from the export folder once the record mix
        // exists.
        assertFalse(out.exists());
    }
}
