/*
 * Click listener for SetupActivity where index picks the explanatory string shown through
 * AndroidUtils.showInfo: 0 shows format, 1 sample rate, 2 bitrate, and any other value channels.
 * Each branch first calls activity.getClass(), which throws NullPointerException if no activity
 * was given.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupActivity;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final class SetupClickListener implements View.OnClickListener {

   public final int index;
   public final SetupActivity activity;

   public SetupClickListener(SetupActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      SetupActivity activity = this.activity;
      // The switch lists default first, but Java still matches cases 0–2 before falling back, so
      // only unmatched indexes show the channels info.
      switch (index) {
         default:
            index = SetupActivity.m;
            activity.getClass();
            AndroidUtils.showInfo(activity, R.string.info_channels);
            break;
         case 2:
            index = SetupActivity.m;
            activity.getClass();
            AndroidUtils.showInfo(activity, R.string.info_bitrate);
            break;
         case 1:
            index = SetupActivity.m;
            activity.getClass();
            AndroidUtils.showInfo(activity, R.string.info_sample_rate);
            break;
         case 0:
            index = SetupActivity.m;
            activity.getClass();
            AndroidUtils.showInfo(activity, R.string.info_format);
      }
   }
}
