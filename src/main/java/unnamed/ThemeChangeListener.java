/*
 * On a theme color change, applies the color map's theme style to the recording activity and
 * recreates it.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.ColorMap;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;

public final class ThemeChangeListener implements ColorMap.OnThemeColorChangeListener
{
	public final RecordingActivity activity;
	
	public ThemeChangeListener(RecordingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onThemeColorChanged() {
		RecordingActivity activity = this.activity;
		activity.setTheme(activity.mColorMap.themeStyleRes);
		// setTheme comes first so the recreated activity is built with the new style; existing
		// views keep the old style until recreate rebuilds them.
		activity.recreate();
	}
}
