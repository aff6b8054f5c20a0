/*
 * Shows a horizontal menu of audio-editing actions and turns a tapped item into a navigation to an
 * editing panel, a tracking event, or both. a(View) binds the back button and the list. e() then
 * needs that list to attach the adapter, and it also fetches the activity-scoped view models. c()
 * observes menuViewModel and editViewModel, so e() must run before it. A tapped item reaches
 * a(chipItem, position), which sends it on by its numeric menu id. Recording needs RECORD_AUDIO
 * first: the request uses code 100, and onRequestPermissionsResult finishes the navigation once
 * the user answers.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuAdapter;
import com.huawei.hms.audioeditor.ui.trackview.F;
import com.huawei.hms.audioeditor.ui.trackview.j;
import com.huawei.hms.audioeditor.ui.trackview.l;
import com.huawei.hms.audioeditor.ui.trackview.m;

import java.util.ArrayList;

import unnamed.DialogClickListener2;

public class AudioEditMenuFragment extends BaseFragment implements AudioEditMenuAdapter.a_2 {

    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public AudioEditMenuAdapter menuAdapter;
    public FileViewModel menuViewModel;
    /**
     * A raw list handed to the adapter in e(). onDestroy sets it to null.
     */
    public ArrayList menuItems;
    /**
     * Set in onAttach. The menu click handler uses it before it routes any item.
     */
    public AudioClipsActivity clipsActivity;
    public j effectViewModel;
    public m optionsViewModel;
    public F editViewModel;
    public l tempoViewModel;
    public com.huawei.hms.audioeditor.ui.p.h fadeViewModel;
    @Override
    public final void a(View view) {
        backButton = (view).findViewById(R.id.ic_back);
        recyclerView = (view).findViewById(R.id.menu_view);
        RelativeLayout layout = (view).findViewById(R.id.rl_banner);
    }

    @Override
    public final void f() {


    }

    @Override
    public final void c() {
        // Each observer is told apart by its integer, 0 to 2. Because this fragment is the
        // lifecycle owner, LiveData stops sending to these observers once the fragment is
        // destroyed.
        menuViewModel.menuType.observe(this, new ChooseFileObserver(this, 0));
        menuViewModel.menuList.observe(this, new ChooseFileObserver(this, 1));
        editViewModel.C().observe(this, new ChooseFileObserver( this, 2));
    }

    @Override
    public final void d() {
        backButton.setOnClickListener(new DialogClickListener2(this, 2));
    }

    /**
     * The back button is hidden only on the first main menu. In every case the view model then
     * loads the menu for menuItem. requireView throws if the fragment has no view, so this must
     * only be called while its view exists.
     */
    public static void applyMenuState(AudioEditMenuFragment fragment, com.huawei.hms.audioeditor.ui.editor.menu.c.a_2 menuItem) {
        if (menuItem == com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN) {
            fragment.backButton.setVisibility(View.GONE);
        } else {
            fragment.backButton.setVisibility(View.VISIBLE);
            fragment.d = Navigation.findNavController(fragment.requireView());
            // The null check covers a nav controller that has no current destination yet. On the
            // auto clip edit menu nothing is popped; on any other destination exactly one entry is
            // popped.
            if (fragment.d.getCurrentDestination() != null && fragment.d.getCurrentDestination().getId() != R.id.auto_clip_edit_menu_fragment) {
                fragment.d.popBackStack();
            }
        }

        fragment.menuViewModel.loadMenu(menuItem);
    }

    @Override
    public final int b() {
        return R.layout.fragment_edit_menu;
    }

    @Override
    public final void e() {
        this.effectViewModel = new ViewModelProvider(this.requireActivity(), c_3).get(j.class);
        this.optionsViewModel = new ViewModelProvider(this.requireActivity(), c_3).get(m.class);
        com.huawei.hms.audioeditor.ui.p.e audioBalanceViewModel = new ViewModelProvider(this.requireActivity(), c_3).get(com.huawei.hms.audioeditor.ui.p.e.class);
        menuAdapter = new AudioEditMenuAdapter(getContext(), menuItems, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, true));
        recyclerView.setAdapter(menuAdapter);
        menuViewModel = new ViewModelProvider(this.requireActivity(), c_3).get(FileViewModel.class);
        editViewModel = new ViewModelProvider(requireActivity(), c_3).get(F.class);
        tempoViewModel = new ViewModelProvider(this.requireActivity(), c_3).get(l.class);
        this.fadeViewModel = new ViewModelProvider(this.requireActivity(), c_3).get(com.huawei.hms.audioeditor.ui.p.h.class);

        // Each of these four view models is given the same editViewModel. This only works because
        // editViewModel was fetched just above.
        effectViewModel.a(editViewModel);
        optionsViewModel.a(editViewModel);
        tempoViewModel.a(editViewModel);
        fadeViewModel.a(editViewModel);
    }

    @RequiresApi
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than AudioClipsActivity.
        clipsActivity = (AudioClipsActivity) getActivity();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After destroy these references are null, so any callback that still reaches the click
        // handler or onSaveInstanceState would fail on them.
        menuViewModel = null;
        editViewModel = null;
        menuItems = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the RECORD_AUDIO request sent from the menu click handler. A grant
        // result of 0 is PackageManager.PERMISSION_GRANTED. Only one permission is ever requested,
        // so a grant leads to a single navigation to the recorder panel.
        if (requestCode == 100) {
            for (int i = 0; i < permissions.length; ++i) {
                if (grantResults[i] == 0) {
                    d.navigate(R.id.audioRecorderPanelFragment, null); // Add Recording
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), permissions[i]);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The menu state's lists are emptied here and nothing is written to outState. Either list
        // may be null, so each one is checked before it is cleared.
        MenuState provider = menuViewModel.menuState;
        if (provider.items != null) {
            provider.items.clear();
        }
        if (provider.selectedItems != null) {
            provider.selectedItems.clear();
        }

    }

    @SuppressLint({"WrongConstant", "ShowToast"})
    @Override
    public final void a(com.huawei.hms.audioeditor.ui.bean.c chipItem, int position) {
        // This runs for every tapped item, before routing. That includes items that later return
        // early and ids the switch does not handle, such as 202.
        clipsActivity.c();
        int menuId = chipItem.b();
        // Ids 100 to 103 are matched first and the 2xx ids in the nested switch. Some pairs go to
        // the same panel: 100 and 211 to effects, 102 and 204 to the balance panel, and 103 and
        // 207 to voice change.
        switch (menuId) {
            case 100:
                FirebaseTracking.logEvent(getContext(), "EDIT_LIB_EFFECT");
                d.navigate(R.id.audioEffectPanelFragment, null); // Effect
                break;
            case 101:
                // When editViewModel.I() returns true the item does nothing further and logs no
                // event. The same guard appears for ids 206, 209 and 210.
                if (editViewModel.I()) {
                    return;
                }
                // Any result other than 0 (granted) asks for the permission, and navigation then
                // waits for onRequestPermissionsResult. The event below is logged in both
                // branches, even before the user answers.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != 0) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                } else {
                    d.navigate(R.id.audioRecorderPanelFragment, null); // add recording
                }
                FirebaseTracking.logEvent(getContext(), "EDIT_LIB_ADD_RECORDING");
                break;
            case 102:
                FirebaseTracking.logEvent(getContext(), "EDIT_LIB_EQUALIZER");  // Equalizer
                d.navigate(R.id.audioBalancePanelFragment, null);
                break;
            case 103:
                FirebaseTracking.logEvent(getContext(), "EDIT_LIB_VOICE_FX");   // FX Voice
                d.navigate(R.id.audioVoiceChangePanelFragment, null);
                break;
            default:
                switch (menuId) {
                    case 201:
                        // This is the only item that acts on the edit model directly instead of
                        // navigating. It also shows its event name as a short toast.
                        editViewModel.a();
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_ADD_PIECE");      // Piece
                        Toast.makeText(getContext(), "EDIT_LIB_ADD_PIECE", Toast.LENGTH_SHORT).show();
                        break;
                    case 203:
                        d.navigate(R.id.audioVolumeSpeedPanelFragment, null);
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_TEMPO");
                        break;
                    case 204:
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_EQUALIZER");  // Equalizer
                        d.navigate(R.id.audioBalancePanelFragment, null);
                        break;
                    case 205:
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_FADE_IN_OUT");
                        d.navigate(R.id.audioFadeInOutPanelFragment, null);
                        break;
                    case 206:
                        if (editViewModel.I()) {
                            return;
                        }
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_COPY");
                        d.navigate(R.id.audioCopyPanelFragment, null);
                        break;
                    case 207:
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_VOICE_FX");   // FX Voice
                        d.navigate(R.id.audioVoiceChangePanelFragment, null);
                        break;
                    case 208:
                        // Ids 208, 209 and 210 navigate without logging any tracking event.
                        d.navigate(R.id.audioVolumePanelFragment, null); // volume
                        break;
                    case 209:
                        if (editViewModel.I()) {
                            return;
                        }
                        d.navigate(R.id.audioAddSilenceFragment, null); // add silence
                        break;
                    case 210:
                        if (editViewModel.I()) {
                            return;
                        }
                        d.navigate(R.id.crossFadeFragment, null);
                        break;
                    case 211:
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_EFFECT");    // Effect
                        d.navigate(R.id.audioEffectPanelFragment, null);
                        break;
                    case 212:
                        FirebaseTracking.logEvent(getContext(), "EDIT_LIB_EFFECT"); // Effect
                        // Id 212 logs the same event as the effects items, but it opens the
                        // environment panel.
                        d.navigate(R.id.audioEnvironmentFragment, null);
                        break;
                }
                break;
        }
    }
}
