/*
 * Hosts the record tab. onViewCreated builds the tools grid, the side drawer, the ads and a
 * non-cancelable import dialog, and onStart binds the recording presenter and copies a bundled
 * demo track into the recordings on first launch. Importing spans several classes: the Uri
 * returned for request 11 is copied into the cache and the dialog opens. A granted request 1112 or
 * 1113 shows a popup ad, and its ImportAdsCloseListener launches the editor with importedFile,
 * then dismisses the dialog and clears the field. The public fields are read and written directly
 * by these listener classes.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.Tool;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.RecordDismissListener;
import unnamed.RecordFragmentDrawerTouchListener;

public class RecordFragment extends Fragment implements RecordingContract.View {
    public static final int defaultType = 0;
    /**
     * ToggleExpandListener flips this on every tap. While false, the next tap scrolls to the
     * bottom; while true, it scrolls back to the top.
     */
    public Boolean expanded = false;
    /**
     * Taken from the application injector in onViewCreated, which runs before onStart binds this
     * view to it.
     */
    public RecordingContract.UserActionsListener presenter;
    public LottieAnimationView animationView;
    public AdManager adManager;
    /**
     * Set in onActivityResult to the cached copy and cleared by ImportAdsCloseListener, so a
     * non-null value means a copy is waiting for the editor.
     */
    public File importedFile;
    public final ArrayList<Tool> tools = new ArrayList<>();
    public TextView titleText, versionText, toggleText;
    public NavigationView navigationView;
    public RecyclerView toolsList;
    public DrawerLayout drawerLayout;
    /**
     * Built once per view in onViewCreated. Back presses and outside taps can't cancel it, so it
     * closes only through dismiss calls such as the one in ImportAdsCloseListener.
     */
    public Dialog importDialog;
    /**
     * Shared by the scroll listener, ToggleScrollRunnable and ToggleExpandListener. The collapse
     * branch of ToggleExpandListener redraws whichever icon was stored last.
     */
    public Drawable toggleIcon;
    public NestedScrollView scrollView;
    public OneBannerContainer bannerContainer;
    public OneNativeSmallContainer nativeContainer;

    /**
     * Hidden once a copy succeeds, so the dialog then shows only the buttons and the text.
     */
    public CircularProgressIndicator progressIndicator;
    /**
     * components of dialog import local file
     */
    public TextView dialogTitle, dialogMessage;
    public Button primaryButton, secondaryButton;


    public RecordFragment() {
    }

    /**
     * Empty hook, called as the last step of onViewCreated after all views, ads and listeners are
     * set up.
     */
    public void onViewReady() {

    }

    @SuppressLint("Range")
    public String getFileName(Uri uri) {
        // The current time in milliseconds is the fallback name when the query returns no row.
        String result = System.currentTimeMillis() + "";
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // OpenableColumns.DISPLAY_NAME is the provider's shown name, for example "song.mp3".
            // If the column is absent, getColumnIndex returns -1, which the Range lint suppression
            // above allows to compile.
            result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            cursor.close();
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 11 with RESULT_OK is handled. A cancelled result leaves importedFile and
        // the dialog as they were.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Uri uri = intent.getData();
            try {
                ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
                FileDescriptor descriptor = fd.getFileDescriptor();
                String pathFolder = getContext().getCacheDir().getAbsolutePath() + "/PathFileImport";
                File f = new File(pathFolder);
                // File.delete removes a directory only when it is empty, and mkdirs recreates the
                // folder when it is missing, so files already in it stay.
                f.delete();
                if (!f.exists()) {
                    f.mkdirs();
                }
                String fileName = getFileName(uri);
                if (fileName != null) {
                    // Keeps only the last path segment, so "a/b.mp3" becomes "b.mp3".
                    fileName = new File(fileName).getName();
                }
                // ".m4a" is always appended, so "song.mp3" gives
                // ".../PathFileImport/song.mp3.m4a". A null name concatenates as "null.m4a".
                importedFile = new File(pathFolder + "/" + fileName + ".m4a");
                boolean bool = FileUtil.copyFile(descriptor, importedFile);
                // The buttons and the file name appear only after a successful copy. Otherwise no
                // dialog opens.
                if (bool) {
                    // The descriptor is closed after the copy and before the dialog is updated.
                    fd.close();

                    primaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setVisibility(View.VISIBLE);
                    progressIndicator.setVisibility(View.GONE);
                    dialogTitle.setText(getString(R.string.select_performed_action));
                    // For the example above, the message ends with "song.mp3.m4a".
                    dialogMessage.setText(getString(R.string.you_have_imported_file) + " " + importedFile.getName());
                    // The dialog opens only after a successful copy, so it always has its buttons.
                    importDialog.show();
                }
            } catch (Exception e) {
                // A failure while opening, copying or closing is only printed, and no dialog
                // appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it; the container supplies only the layout
        // params.
        return inflater.inflate(R.layout.record_fragment, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("TAG", "onRequestPermissionsResult: "+requestCode);
        // An empty grant array means the permission interaction was interrupted, so nothing is
        // shown.
        if (grantResults.length == 0) {
            return;
        }
        // Request 1112 needs only the first result granted. The popup ad's close then runs
        // ImportAdsCloseListener, which launches the editor with importedFile.
        if (requestCode == 1112) {
            if (grantResults[0] == (PackageManager.PERMISSION_GRANTED)) {
                adManager.showPopupHome(new ImportAdsCloseListener(this));
            } else {
                Toast.makeText(getContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (requestCode == 1113) {
                // Request 1113 needs both of the first two results granted before the same popup
                // is shown.
                if (grantResults[0] == (PackageManager.PERMISSION_GRANTED) && grantResults[1] == (PackageManager.PERMISSION_GRANTED)) {
                    adManager.showPopupHome(new ImportAdsCloseListener(this));
                } else {
                    Toast.makeText(getContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /** The shared presenter is let go with the fragment, as ToolsFragment does; onStart binds it. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ARApplication.injector.provideRecordingPresenter().unbindView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds on every start, using the presenter obtained in onViewCreated.
        presenter.bindView(RecordFragment.this);

        // The default of true makes a missing "firstTime" key count as the first launch.
        if (getContext().getSharedPreferences(
                "PREFS", Context.MODE_PRIVATE)
                .getBoolean("firstTime", true)) {
            AssetManager assets = getContext().getAssets();
            String filename = "AudioDemo.mp3";
            // Strips a trailing .mp3, .wav or .flac, so "AudioDemo.mp3" becomes "AudioDemo".
            // ".mp3" is added back to the presenter's file path below.
            filename = filename.replaceAll("\\.(mp3|wav|flac)$", "");
            String filePath = presenter.getRecordFile(filename).getAbsolutePath()
                    + ".mp3";
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assets.open("default.mp3");
                out = new FileOutputStream(filePath);
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
                // Reached only after the output is flushed and closed, so the imported file is
                // complete.
                presenter.importRecordFile(new File(filePath));

            } catch (IOException e) {
                // A failed copy is only printed; the demo isn't imported.
                e.printStackTrace();
            }
            SharedPreferences preferences =
                    getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Written after the try whether or not the copy worked, so the demo copy is attempted
            // once per install. apply writes asynchronously.
            editor.putBoolean("firstTime", false);
            editor.apply();

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout areaAds = view.findViewById(R.id.ll_ads_old);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        nativeContainer = view.findViewById(R.id.fr_container_native_rc);
        animationView = view.findViewById(R.id.action_record);

        drawerLayout = view.findViewById(R.id.drawer_main);
        titleText = view.findViewById(R.id.title_text);
        versionText = view.findViewById(R.id.version_text);
        navigationView = view.findViewById(R.id.navigation_view);
        toggleText = view.findViewById(R.id.toggle_text);
        toolsList = view.findViewById(R.id.tools_list);
        scrollView = view.findViewById(com.facebook.R.id.scrollView);

        FirebaseTracking.logEvent(getContext(), "TAB_RECORD");

        presenter = ARApplication.injector.provideRecordingPresenter();

        // Casts the context to AppCompatActivity, so the host activity must be one.
        adManager = new AdManager((AppCompatActivity) getContext(), getLifecycle(), "");

        //Components of dialog
        importDialog = new Dialog(getContext(), R.style.Theme_Material3_Dark_Dialog);
        importDialog.setCanceledOnTouchOutside(false);
        importDialog.setCancelable(false);
        importDialog.setContentView(R.layout.dialog_progress);
        primaryButton = importDialog.findViewById(R.id.btn_cancel);
        // Click codes 1 and 2 go to the dialog buttons, and code 0 goes to the record animation
        // below. All three share RecordButtonClickListener.
        primaryButton.setOnClickListener(new RecordButtonClickListener(this, 1));
        progressIndicator = importDialog.findViewById(R.id.progress_circular);
        secondaryButton = importDialog.findViewById(R.id.btn_ok);
        secondaryButton.setOnClickListener(new RecordButtonClickListener(this, 2));
        dialogTitle = importDialog.findViewById(R.id.title);
        // The message view id comes from the audio editor UI library's resources, not from this
        // app's R.
        dialogMessage = importDialog.findViewById(com.huawei.hms.audioeditor.ui.R.id.tv_content);

        // Runs on every dismissal, including the one in ImportAdsCloseListener's finally block.
        importDialog.setOnDismissListener(new RecordDismissListener(this));

        OneNativeSmallContainer dialogNativeContainer = importDialog.findViewById(R.id.fr_container_native_rc);
        dialogNativeContainer.setVisibility(View.VISIBLE);
        AdManager adManagerNative = new AdManager(getActivity(), getLifecycle(), "RecordFragment");
        // A separate AdManager loads a medium native ad into the dialog's own container, whatever
        // the purchase state.
        adManagerNative.initNativeTopHome(dialogNativeContainer, R.layout.layout_native_medium_container_black);

        // With an in-app purchase, all popup and banner setup is skipped and both containers keep
        // their layout visibility.
        if (!AdsTestUtils.isInAppPurchase(getContext())) {
            if (!IronSourceHelper.Companion.isInterShowEnabled(requireContext())) {
                // Either initPopupHome prepares the popup that showPopupHome later displays, or
                // the IronSourceHelper interstitial is preloaded instead.
                adManager.initPopupHome("");
            } else {
                IronSourceHelper.Companion.preloadInterstitial();
            }

            bannerContainer.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.GONE);

            // A preference chooses between a collapsible banner and the standard home banner in
            // the same container.
            if (PrefsImpl.getInstance(getContext()).isShowBannerCollapseMain()) {
                adManager.initBannerCollapsibleTopInApp(bannerContainer);
            } else {
                adManager.initBannerHome(bannerContainer, bannerContainer.getFrameContainer());
            }

        }


        // tools is a field that outlives the view, so it is cleared to stop a recreated view from
        // adding the seven entries twice.
        tools.clear();
        // Seven tools in three columns make rows of 3, 3 and 1, in the order added here.
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_merge), getString(R.string.merge_track_text)));
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_ringtone), getString(R.string.ringtone_cutter_text)));
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_speech), getString(R.string.speech_to_text)));
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_text_to_speech), getString(R.string.text_to_speech)));
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_effect), getString(R.string.vocals_effects_text)));
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_recovery), getString(R.string.music_recovery_text)));
        tools.add(new Tool(ContextCompat.getDrawable(getContext(), R.drawable.ic_noise), getString(R.string.noise_adjustment_text)));

        titleText.setOnTouchListener(new RecordFragmentDrawerTouchListener(this));

        // Three-column grid of tools
        toolsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Disabled so the grid scrolls with the surrounding NestedScrollView instead of on its
        // own.
        toolsList.setNestedScrollingEnabled(false);
        AdapterTool adapterTool = new AdapterTool(0);

        // The adapter holds this same list instance, not a copy.
        adapterTool.tools = tools;
        // RecordMenuListener mode 0 handles tool clicks; mode 1 below handles drawer items.
        adapterTool.itemClickListener = new RecordMenuListener(this, 0);
        toolsList.setAdapter(adapterTool);

        titleText.setText(getString(R.string.voice_recorder));


        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Despite its name, this is the bottom edge of the content. For example, with bottom
            // 2000, height 1200 and scroll 800, 2000 ≤ 2000 gives the expand-less icon, meaning
            // the end is reached.
            int scrollY = scrollView.getChildAt(0).getBottom();
            int height = scrollView.getHeight();
            if (scrollY <= (height + scrollView.getScrollY())) {
                toggleIcon = getResources().getDrawable(R.drawable.ic_expand_less);
            } else {
                toggleIcon = getResources().getDrawable(R.drawable.ic_expand_more);
            }
            toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, toggleIcon, null);
        });

        // Creating SpannableString for the text with specific styling
        String toggleTextString = getString(R.string.privacy_policy);
        SpannableString spannableString = new SpannableString(toggleTextString);
        // Bolds the text before the first space, so "Privacy Policy" shows "Privacy" in bold.
        int indexOfSpace = toggleTextString.indexOf(" ");
        if (indexOfSpace >= 0) {
            // Applying bold style to the specific portion of the text
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, indexOfSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no space, the whole TextView is set bold instead of a span.
            toggleText.setTypeface(null, Typeface.BOLD);
        }

        // Setting the text with the applied styling to the TextView
        toggleText.setText(spannableString);
        toggleText.setOnClickListener(new ToggleExpandListener(this));

        GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.getInstance(getContext());
        if (consentManager.isPrivacyOptionsRequired()) {
            // Renames the drawer's privacy item only when the consent manager says privacy options
            // are required.
            navigationView.getMenu().findItem(R.id.nav_privacy).setTitle("Privacy setting");
        }
        // A null tint list keeps each drawer icon's own colors.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new RecordMenuListener(this, 1));

        animationView.setOnClickListener(new RecordButtonClickListener(this, 0));

        SpannableStringBuilder versionNameBuilder = new SpannableStringBuilder();
        versionNameBuilder.append(AndroidUtils.getAppVersion(getContext()));
        // The result reads "Version " followed by the app's version text.
        versionText.setText("Version " + versionNameBuilder);

        // Continue View Process
        onViewReady();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Presenter Callbacks
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showInformation(String path) {

    }

    /**
     * decodeRecord is the only view callback here with a body. The rest are empty, so presenter
     * calls to them change nothing on this screen.
     */
    @Override
    public void showDuration(String duration) {

    }

    @Override
    public void showWaveForm(int[] r, long duration, long width) {

    }

    @Override
    public void showName(String name) {

    }

    @Override
    public void showListLabel(String label) {

    }

    @Override
    public void updateLabelView(String label, int count) {

    }

    @Override
    public void onRecordingProgress(long duration, int amplitude) {

    }

    @Override
    public void showRecordingStop() {

    }

    @Override
    public void showRecordingPause() {

    }

    @Override
    public void showRecordingResume() {

    }

    @Override
    public void updateRecordingView(IntArrayList recordingItems, long duration) {

    }

    @Override
    public void showRecordingProgress(String duration) {

    }

    @Override
    public void startPlaybackService(String filename) {

    }

    @Override
    public void onPlayProgress(long mSecPosition, int mPercentPosition, long duration) {

    }

    @Override
    public void showPlayPause() {

    }

    @Override
    public void showPlayStop() {

    }

    @Override
    public void waveFormToStart() {

    }

    @Override
    public void showError(int resId) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideOptionsMenu() {

    }

    @Override
    public void showOptionsMenu() {

    }

    @Override
    public void decodeRecord(int id) {
        Context context = getContext();
        // Hands the record id to DecodeService, which receives the current context.
        DecodeService.Companion.startDecode(id, context);
    }

    @Override
    public void saveRecord(Record item) {

    }

    @Override
    public void downloadRecord(Record item) {

    }

    @Override
    public void showRecordingStart() {

    }

    @Override
    public void showNewRecord() {

    }

    @Override
    public void showPlayStart(boolean fromStart) {

    }

    @Override
    public void showImportStart() {

    }

    @Override
    public void showRecordsLostMessage(List<Record> lostRecords) {

    }

    @Override
    public void keepScreenOn(boolean enable) {

    }

    @Override
    public void hideImportProgress() {

    }

    @Override
    public void hideRecordProcessing() {

    }

    @Override
    public void resetAllFlag() {

    }

    @Override
    public void askRecordingNewName(long newsize, File path, boolean overwriteSizeLimit) {

    }

    @Override
    public void askDeleteRecordForever() {

    }
}
