// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class NewsUtils {
    /** Epoch ms of a news timestamp: a number (seconds or ms) or "yyyy-MM-dd HH:mm:ss" in UTC. */
    public static long parseTimestamp(String s) throws ParseException {
        if (s.matches("\\d+")) {
            long v = Long.parseLong(s);
            return v < 100000000000L ? v * 1000 : v;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(s).getTime();
    }

    /** E.g. "5 minutes ago". */
    public static String formatRelativeTime(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** No image loader here: the shimmer is hidden and the image stays empty. */
    public static void loadImage(Context context, String url, ImageView image, ShimmerFrameLayout shimmer, String topic) {
        if (shimmer != null) shimmer.setVisibility(View.GONE);
    }
}
