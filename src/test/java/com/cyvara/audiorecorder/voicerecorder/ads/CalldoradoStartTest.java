/*
 * Resumes the permission screen and clicks the allow button of its phone step, then checks two
 * saved effects. The map returned for the app must hold TRUE for EULA and for the privacy policy,
 * and a started flag must be set in the conditions preferences.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calldorado.Calldorado;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.permission.PermissionActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent step's "allow" accepts the caller-ID SDK's conditions and starts it (no server). */
@RunWith(RobolectricTestRunner.class)
public class CalldoradoStartTest {
    @Test
    public void consentAcceptsConditionsAndStartsTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Idles so the first nav destination, with the allow button, is in place before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnAllowPhone).performClick();

        HashMap<Calldorado.Condition, Boolean> accepted = Calldorado.b(app);
        assertEquals(Boolean.TRUE, accepted.get(Calldorado.Condition.EULA));
        assertEquals(Boolean.TRUE, accepted.get(Calldorado.Condition.PRIVACY_POLICY));
        // the stand-in keeps its start in its preferences
        assertTrue(app.getSharedPreferences("cdo_conditions", 0).getBoolean("started", false));
    }
}
