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
    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.close(); // their event collectors stop
        Locale.setDefault(locale); // the chosen language becomes the JVM default
    }

    @Test
    public void launcherOpensTheConsentStepOnFirstOpen() {
        PermissionActivity permission = start(PermissionActivity.class, null, true);
        idle();
        assertEquals(R.id.destination_policy, destination(permission));
    }

    /** Denying the phone permission used to leave a dialog whose button did nothing. */

    /** Creates the activity, and with resume also starts and resumes it (a finishing one is only created). */
    private <T extends Activity> T start(Class<T> type, Intent intent, boolean resume) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return (resume ? c.setup() : c.create()).get();
    }

    /** Waits for a background poll to start an activity. */
    private Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50); // the poll runs on a real thread
        }
        throw new AssertionError("nothing started");
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int destination(PermissionActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    private void grantLastRequest(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    private Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(app).peekNextStartedActivity()); // each step starts one screen
        return intent;
    }

    private Intent afterSplash(Intent splash) {
        start(SplashActivity.class, splash, true);
        idle();
        return next(LanguageAdsAct.class);
    }
}
