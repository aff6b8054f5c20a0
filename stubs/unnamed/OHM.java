// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import java.text.ParseException;

/** News date and image helpers of the news cards. */
public class OHM {
    public static long parse(String s) throws ParseException { return NewsUtils.parseTimestamp(s); }

    public static String format(long time, Context context) { return NewsUtils.formatRelativeTime(time, context); }

    /** No image loader here: the image stays empty. */
    public static void loadImage(Context context, String url, ImageView image, int placeholder, String topic) { }
}
