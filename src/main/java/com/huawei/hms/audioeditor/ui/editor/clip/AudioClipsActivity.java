// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.List;

import unnamed.ObserverAdapter;

/**
 * The editor screen: the track preview on top, the panels below (a navigation host), and the
 * shared {@link EditorViewModel}. Started with the extras "draftId", "draftMode" and
 * "select_result" (a list of {@link AudioInfo}).
 */
public class AudioClipsActivity extends AppCompatActivity {
    private static final String TAG = "AudioClipsActivity";

    /**
     * Panels and PlaybackController reach it through getEditorViewModel(). It is scoped to this
     * activity, so it outlives a configuration change.
     */
    protected EditorViewModel editorViewModel;
    /**
     * The thumb and track-head views are created in onCreate and handed out only by the static
     * getters. This class never attaches them to a layout.
     */
    private View thumbView;
    private View trackHeadView;
    /**
     * Starts true, so l1 swallows touches until a(), hideLoading or onRenderFinished clears it.
     */
    private boolean loading = true;
    /**
     * Set by the first non-null asset list. Later lists then skip onRenderFinished in s1.
     */
    private boolean rendered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model holds the project before the layout creates the preview fragment.
        editorViewModel = new ViewModelProvider(this,
            new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(EditorViewModel.class);
        // The editor is built only when the view model has none. A recreated activity keeps the
        // project it already holds and does not reload the intent's files.
        if (editorViewModel.getEditor() == null) {
            Intent intent = getIntent();
            List<AudioInfo> files = intent.getParcelableArrayListExtra("select_result");
            // Drafts are saved unless the extra is exactly NOT_SAVE. Example: a missing extra
            // gives equals(null) false, so saveDraft is true.
            boolean saveDraft = !AudioEditorLaunchOption.DraftMode.NOT_SAVE.name()
                .equals(intent.getStringExtra("draftMode"));
            editorViewModel.initEditor(intent.getStringExtra("draftId"), files, saveDraft);
        }
        // Saved fragments are restored inside super.onCreate, so the editor has to exist before
        // this call as well.
        super.onCreate(savedInstanceState);
        thumbView = new View(this);
        trackHeadView = new View(this);
        setContentView(R.layout.activity_audio_clips);
        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ActivityBackPressedCallback(this, false));
        // Both observers follow this activity's lifecycle and stop receiving values once it is
        // destroyed.
        editorViewModel.getPlayingData().observe(this, new ObserverAdapter(this, 0));
        editorViewModel.getAudioListData().observe(this, new ObserverAdapter(this, 8));
        // Runs once onCreate (also a subclass's) has finished.
        getWindow().getDecorView().post(() -> a(0));
    }

    /** The editor is ready; type is the edit type the screen was opened for. */
    public void a(int type) {
        // The type argument is ignored. The only effect is clearing the loading flag, after which
        // l1 lets touches through.
        hideLoading();
    }

    /** Stops playback before a menu action. */
    public void c() {
        pausePlay();
    }

    public void pausePlay() {
        editorViewModel.pause();
    }

    public void togglePlay() {
        // The choice is made from the live play state, so repeated calls alternate between pause
        // and play.
        if (editorViewModel.isPlaying()) {
            editorViewModel.pause();
        } else {
            editorViewModel.play();
        }
    }

    public void seekTo(long time) {
        // Moves the playhead through setCurrentTime. g1 goes through seek instead.
        editorViewModel.setCurrentTime(time);
    }

    public void hideLoading() {
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void onRenderFinished() {
        // Set before hideLoading, so any later asset list no longer passes the check in s1.
        rendered = true;
        hideLoading();
    }

    public EditorViewModel getEditorViewModel() {
        return editorViewModel;
    }

    /** Back inside the panels; leaves the screen when there is no panel to close. */
    public void goBack() {
        // Looks up the navigation host in the panel container. If there is no host, or nothing is
        // left to pop, the whole screen finishes.
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.audio_clips_container);
        NavController nav = host instanceof NavHostFragment ? ((NavHostFragment) host).getNavController() : null;
        if (nav == null || !nav.popBackStack()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Pauses first, so audio does not keep running while the back press pops a panel or closes
        // the screen.
        pausePlay();
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Every stop pauses and saves. Going to the background, or covering this screen with the
        // export screen, keeps the project on disk.
        super.onStop();
        pausePlay();
        editorViewModel.save();
    }

    public void startExport() {
        // Pauses and saves before the export screen starts. onStop saves once more when this
        // screen is hidden.
        pausePlay();
        editorViewModel.save();
        startActivity(new Intent(this, AudioExportActivity.class));
    }

    public static View getThumbView(AudioClipsActivity activity) {
        return activity.thumbView;
    }

    public static View getTrackHeadView(AudioClipsActivity activity) {
        return activity.trackHeadView;
    }

    // Click routes (AudioClipClickListener): back, export, play/pause, pause.
    public static void Z0(AudioClipsActivity activity, View view) {
        // Goes through onBackPressed rather than finish, so the pause and the registered back
        // callback both apply.
        activity.onBackPressed();
    }

    public static void b1(AudioClipsActivity activity, View view) {
        activity.startExport();
    }

    public static void t1(AudioClipsActivity activity, View view) {
        activity.togglePlay();
    }

    public static void m1(AudioClipsActivity activity, View view) {
        activity.pausePlay();
    }

    // Observer routes (ObserverAdapter).
    public static void p1(AudioClipsActivity activity, Boolean playing) {
        // The screen is kept awake only while the value is TRUE. Null or false clears the flag.
        if (Boolean.TRUE.equals(playing)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void i1(AudioClipsActivity activity, Integer scaleIndex) {
        // A null value is ignored and the current scale stays.
        if (scaleIndex != null) {
            activity.editorViewModel.setScaleIndex(scaleIndex);
        }
    }

    public static void h1(AudioClipsActivity activity, String uuid) {
        // The uuid is passed on as given, null included.
        activity.editorViewModel.setSelectedUuid(uuid);
    }

    public static void j1(AudioClipsActivity activity, Long time) {
        if (time != null) {
            // A null time is ignored. Otherwise this is the same as calling seekTo.
            activity.seekTo(time);
        }
    }

    public static void g1(AudioClipsActivity activity, Long time) {
        if (time != null) {
            // Same null guard as j1, but it goes through seek rather than setCurrentTime.
            activity.editorViewModel.seek(time);
        }
    }

    public static void e1(AudioClipsActivity activity, Boolean play) {
        // Toggles only when the requested state differs from the current one, and null counts as
        // pause. Example: play=null while playing gives false != true, so togglePlay pauses.
        if (Boolean.TRUE.equals(play) != activity.editorViewModel.isPlaying()) {
            activity.togglePlay();
        }
    }

    public static void o1(AudioClipsActivity activity, Boolean keepSelection) {
        // The value, null included, is stored directly in the view model's keep-selection data.
        activity.editorViewModel.getKeepSelectionData().setValue(keepSelection);
    }

    public static void n1(AudioClipsActivity activity, Integer index) {
        // A null index is passed on as -1.
        activity.editorViewModel.setSelectedIndex(index == null ? -1 : index);
    }

    /** The asset list arrived: the first one means the preview can be shown. */
    public static void s1(AudioClipsActivity activity, List list) {
        // Only null is rejected, so an empty list also counts as the first arrival and ends
        // loading.
        if (!activity.rendered && list != null) {
            activity.onRenderFinished();
        }
    }

    public static void d1(AudioClipsActivity activity, List list) {
        // Same handling as s1 for the second list route.
        s1(activity, list);
    }

    /** Delayed seek (TaskDispatcher). */
    public static void k1(AudioClipsActivity activity, long time) {
        // Same as seekTo; the time is a primitive, so there is no null guard.
        activity.seekTo(time);
    }

    /** Touches pass through; while loading they are swallowed. */
    public static boolean l1(MotionEvent event, View view) {
        // Returns true, which consumes the touch, only when the view's context is this activity
        // and loading is still set. Any other context passes the touch on.
        return view.getContext() instanceof AudioClipsActivity && ((AudioClipsActivity) view.getContext()).isLoading();
    }

    static void log(String msg) {
        SmartLog.i(TAG, msg);
    }
}
