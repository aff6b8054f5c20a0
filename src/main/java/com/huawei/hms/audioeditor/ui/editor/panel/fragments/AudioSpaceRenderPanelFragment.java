/*
 * Lets the user pick a spatial orientation for space rendering on two linked orientation views
 * (front and top), then applies it to the editor. initViewModels takes the view models from the
 * host activity and must run before initListeners, which observes the engine view model's message
 * and success streams and starts engine initialization. A success marks the panel ready and hides
 * the host's loading indicator. A message hides it, leaves the panel and shows a toast. Confirm is
 * ignored until the engine is ready and the rendering model is downloaded, and both buttons return
 * to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.SpaceRenderModel;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.SpatialOrientationView;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.EngineViewModel;

import java.util.Locale;

/**
 * Panel for choosing the spatial orientation used by space rendering.
 */
public class AudioSpaceRenderPanelFragment extends BaseFragment {
    private ImageView sureButton;

    private ImageView cancelButton;

    private TextView titleView;

    private SpatialOrientationView frontView;

    private SpatialOrientationView topView;

    private EditorViewModel editorViewModel;

    private EngineViewModel engineViewModel;

    /**
     * The manager wraps this model, and onSureClicked asks it whether the model is downloaded
     * before applying anything.
     */
    private SpaceRenderModel spaceRenderModel = new SpaceRenderModel();
    private LocalModelManager localModelManager = new LocalModelManager(spaceRenderModel);

    /**
     * Set only by onEngineInitialized and never cleared. While it is false, confirming does
     * nothing, and both initListeners and onHiddenChanged call initEngine again.
     */
    private boolean engineInitialized = false;

    public AudioSpaceRenderPanelFragment() {
        new PanelNavigationHandler(this);
    }

    /**
     * Static forwarders that let code holding a fragment instance reach its private handlers; each
     * passes its arguments through unchanged.
     */
    public static void p(AudioSpaceRenderPanelFragment f, Boolean v) { f.onRenderDone(v); }
    public static void i(AudioSpaceRenderPanelFragment f, Boolean v) { f.onEngineInitialized(v); }
    public static void m(AudioSpaceRenderPanelFragment f, String v) { f.onRenderError(v); }
    public static void n(AudioSpaceRenderPanelFragment f, View v) { f.onSureClicked(v); }
    public static void j(AudioSpaceRenderPanelFragment f, View v) { f.onCancelClicked(v); }
    public static void g0(AudioSpaceRenderPanelFragment f, float x, float y, float z) { f.updateFrontView(x, y, z); }
    public static void m0(AudioSpaceRenderPanelFragment f, float x, float y, float z) { f.updateTopView(x, y, z); }
    public static void runPendingTask(AudioSpaceRenderPanelFragment f) { f.notifyRenderFinished(); }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_space_render_panel;
    }

    @Override
    public void initView(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);

        frontView = view.findViewById(R.id.front);
        topView = view.findViewById(R.id.top);
        // The front and top views mirror each other's changes
        frontView.bindView(topView);
        topView.bindView(frontView);

        titleView.setText(R.string.spatial_orientation);
    }

    @Override
    public void initListeners() {
        // onRenderDone and onEngineInitialized both observe the same success stream, so every
        // success value marks the engine ready and also runs the host's render-finished callback.
        engineViewModel.getMessageLiveData().observe(this, this::onRenderError);
        engineViewModel.getSuccessLiveData().observe(this, this::onRenderDone);
        engineViewModel.getSuccessLiveData().observe(this, this::onEngineInitialized);

        // Relies on initViewModels having run first; engineViewModel is null otherwise.
        if (!engineInitialized) {
            engineViewModel.initEngine();
        }

        sureButton.setOnClickListener(v -> {
            onSureClicked(v);
        });

        cancelButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });
    }

    @Override
    public void initViewModels() {
        // Without an attached activity both view models stay null, and the later calls on
        // engineViewModel in initListeners or onHiddenChanged would throw.
        if (activity != null) {
            editorViewModel =
                new ViewModelProvider(activity, viewModelFactory).get(EditorViewModel.class);
            engineViewModel =
                new ViewModelProvider(activity, viewModelFactory).get(EngineViewModel.class);
        }
    }

    @Override
    public void updateOrientation() {
        // Defaults to the origin when the editor has no orientation point. The array is final so
        // the posted runnables can read it.
        final float[] translationBeforeExit = new float[]{0.0f, 0.0f, 0.0f};
        if (editorViewModel != null) {
            OrientationPoint orientationPoint = editorViewModel.getOrientationPoint();
            if (orientationPoint != null) {
                translationBeforeExit[0] = orientationPoint.getX();
                translationBeforeExit[1] = orientationPoint.getY();
                translationBeforeExit[2] = orientationPoint.getZ();
            }
        }
        if (frontView != null) {
            // Posting queues the update on the view's UI thread, so it runs on the main thread
            // after work already queued, such as pending layout, rather than immediately.
            frontView.post(new Runnable() {
                @Override
                public void run() {
                    updateFrontView(translationBeforeExit[0], translationBeforeExit[1], translationBeforeExit[2]);
                }
            });
        }
        if (topView != null) {
            topView.post(new Runnable() {
                @Override
                public void run() {
                    updateTopView(translationBeforeExit[0], translationBeforeExit[1], translationBeforeExit[2]);
                }
            });
        }
    }

    private void updateFrontView(float x, float y, float z) {
        frontView.setOrientation(x, y, z);
        frontView.invalidate();
    }

    private void updateTopView(float x, float y, float z) {
        topView.setOrientation(x, y, z);
        topView.invalidate();
    }

    /**
     * The cast requires the host activity to be AudioClipsActivity; any other host throws
     * ClassCastException.
     */
    private void notifyRenderFinished() {
        ((AudioClipsActivity) activity).onRenderFinished();
    }

    /**
     * When the user clicks "Sure", applies the selected orientation to the editor.
     */
    private void onSureClicked(View view) {
        // Both guards return silently, so a tap before the engine is ready or before the rendering
        // model is downloaded has no visible effect.
        if (!engineInitialized) {
            return;
        }
        if (!localModelManager.isModelDownload()) {
            return;
        }
        float orientationX = 0.0f;
        float orientationY = 0.0f;
        float orientationZ = 0.0f;
        // The orientation is read from the front view only. If that view is null, nothing is
        // applied and the failure is logged.
        if (frontView != null) {
            orientationX =  frontView.getOrientationX();
            orientationY =  frontView.getOrientationY();
            orientationZ =  frontView.getOrientationZ();
            SmartLog.d("AudioSpatialOrientation", "orientationX : " + orientationX + " , orientationY : " + orientationY + " , orientationZ : " + orientationZ);

            OrientationPoint orientationPoint = null;

            // An orientation near the origin means no orientation at all
            if (Math.abs(orientationX) > 0.01F || Math.abs(orientationY) > 0.01F
                || Math.abs(orientationZ) > 0.01F) {
                // For example, (0.005, 0.0, -0.008) stays within 0.01 on every axis and leaves
                // orientationPoint null for setOrientation, while (0.02, 0.0, 0.0) builds a point.
                orientationPoint = new OrientationPoint(orientationX, orientationY, orientationZ);
            }

            // Only a true result from setOrientation updates editor state, clears any selection,
            // refreshes the timeline and returns to the edit menu. A false result or a null view
            // model falls through to the failure log.
            if (editorViewModel != null && editorViewModel.setOrientation(orientationPoint)) {
                SmartLog.e("AudioSpatialOrientation", "success \uff01");
                updateEditorState(editorViewModel);
                if (editorViewModel.hasSelection()) {
                    editorViewModel.setSelectedId("");
                }
                editorViewModel.refreshTimeline();
                navController.navigate(R.id.audioEditMenuFragment, null);
                return;
            }
        }
        SmartLog.e("AudioSpatialOrientation", "setOrientation Fail!");
    }

    private void onCancelClicked(View view) {
        navController.navigate(R.id.audioEditMenuFragment, null);
    }

    /**
     * The emitted value is ignored, so any success emission counts as initialized, even false.
     * This also needs an AudioClipsActivity host.
     */
    private void onEngineInitialized(Boolean init) {
        if (activity == null) {
            return;
        }
        ((AudioClipsActivity) activity).hideLoading();
        engineInitialized = true;
    }

    private void onRenderDone(Boolean done) {
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the callback at once when already on the main thread, where LiveData
        // delivers, and posts it otherwise.
        activity.runOnUiThread(() -> notifyRenderFinished());
    }

    private void onRenderError(String message) {
        if (activity == null) {
            return;
        }
        ((AudioClipsActivity) activity).hideLoading();
        // Navigates away before showing the toast, so any engine message closes the panel.
        navController.navigate(R.id.audioEditMenuFragment, null);
        // The message "4005" gets its own text. Any other message picks one of two toasts
        // depending on whether the network is connected.
        if (String.valueOf(4005).equals(message)) {
            String text = String.format(Locale.ROOT, getString(R.string.text_to_audio_error_7));
            ToastBuilder.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            boolean isNetWorkConnected = NetworkUtil.isNetworkConnected();
            if (!isNetWorkConnected) {
                ToastBuilder.makeText(getContext(), getContext().getResources().getString(R.string.text_to_audio_error_2)).show();
            } else {
                ToastBuilder.makeText(getContext(), getContext().getResources().getString(R.string.text_to_audio_error_8)).show();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the panel becomes visible it reloads the view models, refreshes both views
        // from the editor's stored orientation and retries engine initialization if no success has
        // arrived yet.
        if (!hidden) {
            initViewModels();
            updateOrientation();
            if (!engineInitialized) {
                engineViewModel.initEngine();
            }
        }
    }
}
