// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/**
 * Base of the editor panels. Inflates the layout a subclass names, then calls its hooks in a fixed
 * order: views, view models, data, listeners and observers. The panels use several names for the
 * same hook; each is an overridable no-op here.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * activity is null when the host is not an AudioClipsActivity, while hostActivity is always
     * the host; both are set in onAttach.
     */
    protected AudioClipsActivity activity;
    protected FragmentActivity hostActivity;
    protected Context context;
    protected Context hostContext;
    /**
     * viewModelFactory, factory and c_3 hold one factory; navController and navigator hold one
     * PanelNavigator; audioEditor and editor hold one editor. Reassigning one name does not update
     * the others.
     */
    protected ViewModelProvider.AndroidViewModelFactory viewModelFactory;
    protected ViewModelProvider.AndroidViewModelFactory factory;
    protected ViewModelProvider.AndroidViewModelFactory c_3;
    protected PanelNavigator navController;
    protected PanelNavigator navigator;
    /**
     * The fragment's NavController, or null when it is not inside a NavHost; set in onViewCreated.
     */
    protected NavController d;
    protected HuaweiAudioEditor audioEditor;
    protected HuaweiAudioEditor editor;
    protected HAETimeLine timeLine;
    protected long currentTime;
    /**
     * Set in onCreateView; it stays false only when a subclass overrides onCreateView without
     * calling it, and then onViewCreated skips every hook.
     */
    private boolean inflatedHere;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        hostActivity = requireActivity();
        activity = hostActivity instanceof AudioClipsActivity ? (AudioClipsActivity) hostActivity : null;
        context = ctx;
        hostContext = ctx;
        // Built from the application, so view models that take an Application can be created;
        // onViewCreated passes it to ViewModelProvider.
        viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(hostActivity.getApplication());
        factory = viewModelFactory;
        c_3 = viewModelFactory;
        navController = new PanelNavigator(this);
        navigator = navController;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the dispatcher runs the callback
        // only while the fragment is at least started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, false));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The first non-zero of getContentViewId, getLayoutId and b() picks the layout, so a
        // subclass overrides just one of them.
        int id = getContentViewId();
        if (id == 0) {
            id = getLayoutId();
        }
        if (id == 0) {
            id = b();
        }
        inflatedHere = true;
        // With no layout id, Fragment's default onCreateView is used, which returns no view.
        return id == 0 ? super.onCreateView(inflater, container, savedInstanceState)
            : inflater.inflate(id, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // findNavController throws IllegalStateException outside a NavHost; that case leaves d
            // null instead of failing the panel.
            d = NavHostFragment.findNavController(this);
        } catch (IllegalStateException e) {
            d = null;
        }
        // Scoped to the host activity, so every panel gets the same EditorViewModel and the same
        // editor.
        EditorViewModel vm = new ViewModelProvider(hostActivity, viewModelFactory).get(EditorViewModel.class);
        editor = vm.getEditor();
        audioEditor = editor;
        timeLine = editor == null ? null : editor.getTimeLine();
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again for a recreated view.
        vm.getEditorData().observe(getViewLifecycleOwner(), new FragmentFieldObserver(this));
        vm.getCurrentTimeData().observe(getViewLifecycleOwner(), new PositionObserver(this));
        if (!inflatedHere) {
            return;
        }
        // Names for one stage run back to back, so a hook may use what earlier stages built but
        // not what later ones set up.
        initView(view);
        initViews(view);
        bindViews(view);
        a(view);
        initViewModel();
        initViewModels();
        initObject();
        e();
        initContent();
        initData();
        initExtra();
        loadSoundEffects();
        updateOrientation();
        initInputLimit();
        initTitle();
        initEvent();
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        initObserver();
        c();
        d();
        f();
    }

    /**
     * 0 means no layout; the same holds for getLayoutId and b().
     */
    public int getContentViewId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void bindViews(View view) {
    }

    public void a(View view) {
    }

    public void initViewModel() {
    }

    public void initViewModels() {
    }

    public void initObject() {
    }

    public void e() {
    }

    public void initData() {
    }

    public void initContent() {
    }

    public void initExtra() {
    }

    public void loadSoundEffects() {
    }

    public void updateOrientation() {
    }

    public void initInputLimit() {
    }

    public void initTitle() {
    }

    public void initEvent() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void initObserver() {
    }

    public void c() {
    }

    public void d() {
    }

    public void f() {
    }

    /** The panel's cancel icon goes back to the edit menu. */
    protected void initCommonEvent() {
        // getView() is null before the view is created or after it is destroyed, and a panel
        // without this icon gets no listener.
        View cancel = getView() == null ? null : getView().findViewById(R.id.iv_panel_cancel);
        if (cancel != null) {
            // Going to the edit menu pops back to the graph's start rather than stacking a new
            // copy; see PanelNavigator.navigate.
            cancel.setOnClickListener(v -> navigator.navigate(R.id.audioEditMenuFragment, null));
        }
    }

    protected void initCommonListener() {
        initCommonEvent();
    }

    /** A change was applied: redraw the tracks and the preview. */
    protected void refreshEditor(EditorViewModel viewModel) {
        if (viewModel != null) {
            viewModel.updateTimeLine();
        }
    }

    protected void onPanelApplied(EditorViewModel viewModel) {
        refreshEditor(viewModel);
    }

    protected void updateEditor(EditorViewModel viewModel) {
        refreshEditor(viewModel);
    }

    protected void updateEditorState(EditorViewModel viewModel) {
        refreshEditor(viewModel);
    }

    protected void updateTimeLine(EditorViewModel viewModel) {
        refreshEditor(viewModel);
    }

    /**
     * Navigation from a panel. The edit menu is the graph's start destination, so going "to" it
     * pops back there; other ids are navigated to when the graph knows them.
     */
    public static class PanelNavigator {
        /**
         * The NavController is looked up from this fragment on every call, so a controller that
         * changes after the view is recreated is picked up.
         */
        private final Fragment fragment;

        PanelNavigator(Fragment fragment) {
            this.fragment = fragment;
        }

        private NavController controller() {
            try {
                return NavHostFragment.findNavController(fragment);
            } catch (IllegalStateException e) {
                return null;
            }
        }

        public void navigate(int id, Bundle args) {
            // Without a NavHost, nothing happens.
            NavController c = controller();
            if (c == null) {
                return;
            }
            try {
                if (id == R.id.audioEditMenuFragment) {
                    int start = c.getGraph().getStartDestinationId();
                    // Example: with menu then cut panel on the stack, popBackStack(start) removes
                    // the panel and returns true, so nothing more runs. If the menu is not on the
                    // stack, popping fails and the start is navigated to with args. If it is
                    // already current, nothing is added, so no duplicate is stacked.
                    if (!c.popBackStack(start, false) && (c.getCurrentDestination() == null
                        || c.getCurrentDestination().getId() != start)) {
                        c.navigate(start, args);
                    }
                } else {
                    c.navigate(id, args);
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                Log.w("PanelNavigator", "no destination " + id + ": " + e.getMessage());
            }
        }

        public void h(int id, Bundle args) {
            navigate(id, args);
        }

        public void navigateBack() {
            NavController c = controller();
            if (c != null) {
                // Pops one entry; it does nothing when there is no controller or the stack cannot
                // pop.
                c.popBackStack();
            }
        }
    }
}
