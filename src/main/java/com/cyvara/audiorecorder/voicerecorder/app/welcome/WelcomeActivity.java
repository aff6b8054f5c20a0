/*
 * Shows the welcome pager. The theme from the injector's color map is applied before the
 * activity's own setup, and the bottom spacer is sized to the system navigation bar height on
 * devices without back and home keys. A ViewPager2 is bound to WelcomePagerAdapter's three pages,
 * and the button's clicks go to a ClickDispatcher built with this activity and 13.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;

import timber.log.Timber;

import unnamed.ClickDispatcher;

public class WelcomeActivity extends Activity implements WelcomeContract.View {

	public static final int DEFAULT_PAGE = 0;
	public ViewPager2 viewPager;

	@Override
	public final void onCreate(@Nullable Bundle sis) {
		int currentTheme = ARApplication.injector
				.getColorMap()
				.colorStyle;

		// setTheme is called before super.onCreate and setContentView so the inflated layout uses
		// that theme.
		setTheme(currentTheme);

		super.onCreate(sis);
		setContentView(R.layout.activity_welcome);
		Button nextButton = findViewById(R.id.widget_small_button);
		nextButton.setOnClickListener(new ClickDispatcher(this, 13));

		// Size the bottom spacer to the navigation bar height when the device has no back and home keys.
		View kitBottom = findViewById(R.id.transparent_box);
		ViewGroup.LayoutParams lp = kitBottom.getLayoutParams();
		Context app = this.getApplicationContext();
		// Stays 0, collapsing the spacer, when the device reports a back or home key, when
		// getIdentifier finds no such dimen, or when the lookup throws
		// Resources.NotFoundException.
		int navBarHeight = 0;

		try {
			boolean hasVirtualBackButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			boolean hasVirtualHomeButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
			boolean hasSlimBottomEdge = !hasVirtualBackButton && !hasVirtualHomeButton;

			if (hasSlimBottomEdge) {
				int resourceId = app.getResources().getIdentifier(
						"navigation_bar_height", "dimen", "android");
				if (resourceId > 0)
					navBarHeight = app.getResources().getDimensionPixelSize(resourceId);
			}
		} catch (Resources.NotFoundException rnf) {
			Timber.e(rnf);
		}

		lp.height = navBarHeight;
		kitBottom.setLayoutParams(lp);

		viewPager = findViewById(R.id.view_pager);
		WelcomePagerAdapter adapter = new WelcomePagerAdapter();
		viewPager.setAdapter(adapter);

	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

}
