package com.cyvara.audiorecorder.voicerecorder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        assertEquals("x", RuntimeEnvironment.getApplication().getClass().getName() + RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
