// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the news topic the user picked last. */
public class NewsTopicPreferences {
    final SharedPreferences prefs;

    NewsTopicPreferences(Context c) { prefs = c.getSharedPreferences("news_topic_preferences", 0); }

    public static NewsTopicPreferences getInstance(Context context) { return new NewsTopicPreferences(context); }

    public void saveSelectedTopic(int topicHash) { prefs.edit().putInt("selected_topic", topicHash).apply(); }
}
