/*
 * Drives the real screens under Robolectric from the permission steps through splash and language
 * to Home, clicking views and answering permission requests by hand. Screens made by start keep
 * their controllers in started, so tearDown closes them all. next takes the one intent the last
 * step launched and checks its class, and afterSplash chains a splash run into the language
 * intent. The denial test waits with awaitStarted, because its later screens are launched from a
 * real thread.
 */
package com.cyvara.audiorecorder.voicerecorder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.app.permission.OverlayGuideActivity;
import com.cyvara.audiorecorder.voicerecorder.app.permission.PermissionActivity;
import com.cyvara.audiorecorder.voicerecorder.app.splash.SplashActivity;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.onboarding.LanguageAdsAct;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Starts the launcher and walks the first-open flow to Home; a second open skips the done steps. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Its shadow is the shared record of started intents and granted permissions that every helper
     * reads and clears.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, before any step changes it, so tearDown can restore
     * it.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Filled by start before any lifecycle call, so even a screen whose creation throws is closed.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.close(); // their event collectors stop
        Locale.setDefault(locale); // the chosen language becomes the JVM default
    }

    @Test
    public void firstOpenWalksToHomeAndSecondOpenSkipsDoneSteps() {
        PermissionActivity permission = start(PermissionActivity.class, null, true);
        idle();
        assertEquals(R.id.destination_policy, destination(permission));
        // This click leads to two requests in turn, audio recording and then phone state, and each
        // grant is checked against the name of the last request.
        permission.findViewById(R.id.btnAllowPhone).performClick();
        grantLastRequest(permission, Manifest.permission.RECORD_AUDIO);
        grantLastRequest(permission, Manifest.permission.READ_PHONE_STATE);
        assertEquals(R.id.postNotificationsPermissionFragment, destination(permission));
        assertFalse(PrefsImpl.getInstance(app).isFirstOpenApp());
        permission.findViewById(R.id.button_location_permission_allow).performClick();

        // The location allow click must have started exactly SplashActivity, whose intent then
        // drives a real splash run.
        Intent language = afterSplash(next(SplashActivity.class));
        LanguageAdsAct lang = start(LanguageAdsAct.class, language, true);
        idle();
        RecyclerView list = lang.findViewById(R.id.recycler_view);
        // Position 2 must exist in the list; it is picked and confirmed, and the saved index must
        // then be 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        lang.findViewById(R.id.second_image).performClick();
        idle();
        assertEquals(2, PrefsImpl.getInstance(app).getPositionLanguage());
        // Home keeps its package check: under this package it closes at once.
        Activity home = start(HomeActivity.class, next(HomeActivity.class), false);
        assertTrue(home.isFinishing());

        // Second open: the screen is created only, as it must finish at once with no step left.
        Activity again = start(PermissionActivity.class, null, false);
        assertTrue(again.isFinishing());
        language = afterSplash(next(SplashActivity.class));
        // The language screen is also created only; it must finish without adding its FrgLanguage
        // fragment.
        LanguageAdsAct skipped = start(LanguageAdsAct.class, language, false);
        assertTrue(skipped.isFinishing());
        assertNull(skipped.getSupportFragmentManager().findFragmentByTag("FrgLanguage"));
        next(HomeActivity.class);
    }

    /** Denying the phone permission used to leave a dialog whose button did nothing. */
    @Test
    public void deniedPhonePermissionGoesThroughSettingsAndOverlayStepToSplash() throws Exception {
        // Built without start, so it is not in started and is closed by hand below.
        ActivityController<PermissionActivity> first = Robolectric.buildActivity(PermissionActivity.class).setup();
        idle();
        first.get().findViewById(R.id.btnAllowPhone).performClick();
        grantLastRequest(first.get(), Manifest.permission.RECORD_AUDIO);
        // The phone-state denial must show a dialog whose action button opens this app's details
        // settings.
        answerLastRequest(first.get(), Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_DENIED);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE); // granted in the settings
        // Nothing on the main thread reacts to the grant; the poll relaunches PermissionActivity
        // with the overlay flag, and by then the dialog is gone.
        Intent again = awaitStarted();
        assertTrue(again.getBooleanExtra("show_over_lay", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        first.close(); // CLEAR_TOP replaces the old screen
        PermissionActivity overlay = start(PermissionActivity.class, again, true);
        idle();
        assertEquals(R.id.destination_ask_overlay_permission, destination(overlay));
        overlay.findViewById(R.id.btn_overlay_allow).performClick();
        // the overlay setting, and the guide 500 ms later
        List<String> opened = new ArrayList<>();
        // Launches are collected in arrival order and compared as a set, each named by its class
        // or, with no component, by its action.
        while (opened.size() < 2) {
            Intent next = awaitStarted();
            opened.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        assertTrue(opened.containsAll(List.of(OverlayGuideActivity.class.getName(), Settings.ACTION_MANAGE_OVERLAY_PERMISSION)));
        ShadowSettings.setCanDrawOverlays(true);
        Intent splash;
        do splash = awaitStarted(); while (splash.getComponent() == null); // the app also asks for INTERNET
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }

    /** Creates the activity, and with resume also starts and resumes it (a finishing one is only created). */
    private <T extends Activity> T start(Class<T> type, Intent intent, boolean resume) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return (resume ? c.setup() : c.create()).get();
    }

    /** Waits for a background poll to start an activity. */
    private Intent awaitStarted() throws InterruptedException {
        // At most 100 rounds of one simulated second plus a 50 ms real sleep, so about 5 s of wall
        // time before failing.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50); // the poll runs on a real thread
        }
        throw new AssertionError("nothing started");
    }

    private static void idle() {
        // Advances the main looper by one simulated second and runs whatever falls due, so a post
        // delayed by 500 ms runs in one call.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int destination(PermissionActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    private void grantLastRequest(Activity activity, String permission) {
        // Granted at app level before the answer, so checks made while handling it see the
        // permission held.
        shadowOf(app).grantPermissions(permission);
        answerLastRequest(activity, permission, PackageManager.PERMISSION_GRANTED);
    }

    /** Answers through the activity's own result dispatch, which also ends the pending request. */
    private static void answerLastRequest(Activity activity, String permission, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested name is checked, which pins the order of requests the screen
        // must keep.
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the system's permission screens
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // This who string routes the result to the activity's permission-result dispatch instead
        // of an ordinary activity result.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        idle();
    }

    private Intent next(Class<? extends Activity> expected) {
        // Takes the oldest started intent off the queue; an action-only intent has no component
        // and fails with a NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(app).peekNextStartedActivity()); // each step starts one screen
        return intent;
    }

    private Intent afterSplash(Intent splash) {
        // Resumed and idled for one second so the splash's posted launch runs before the language
        // intent is taken.
        start(SplashActivity.class, splash, true);
        idle();
        return next(LanguageAdsAct.class);
    }
}
