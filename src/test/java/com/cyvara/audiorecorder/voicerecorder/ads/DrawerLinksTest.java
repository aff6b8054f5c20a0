/*
 * Hosts the record fragment in a bare themed activity, clicks each drawer item through the menu
 * and reads what each click started. Feedback and share arrive wrapped, so their real intent is
 * taken from EXTRA_INTENT. The policy, terms and privacy items start view intents directly.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The record tab's drawer (Home's first tab, hosted here): feedback mail, share, policy, terms and caller-ID privacy links. */
@RunWith(RobolectricTestRunner.class)
public class DrawerLinksTest {
    /**
     * Sets the app theme before super.onCreate, so views inflated afterwards, including the
     * fragment's drawer, resolve the app's theme attributes.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void drawerLinksStartMailShareAndPages() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist for the lookup right
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        Menu menu = ((NavigationView) host.findViewById(R.id.navigation_view)).getMenu();

        Intent mail = click(host, menu, R.id.lnNavFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        // The subject is the feedback subject string, then a space, a colon and a space, then the
        // app name.
        assertEquals(host.getString(R.string.feedback_subject) + " : " + host.getString(R.string.app_name),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = click(host, menu, R.id.lnNavOpenShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only checks that the text holds the store details path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + host.getPackageName()));

        assertEquals("https://policy.example/home", click(host, menu, R.id.lnNavOpenPolicy).getDataString());
        assertEquals("https://terms.example/home", click(host, menu, R.id.lnNavOpenTerm).getDataString()); // consent form not required
        Intent privacy = click(host, menu, R.id.lnNavPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal.calldorado.com/privacy-policy/", privacy.getDataString());
    }

    private static Intent click(Host host, Menu menu, int item) {
        // performIdentifierAction returns false when the item is missing or not handled, which
        // fails here; the next started intent, or null, is returned.
        assertTrue(menu.performIdentifierAction(item, 0));
        return shadowOf(host).getNextStartedActivity();
    }
}
