// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.ui.news.data.TopicItemKotlin;
import java.util.ArrayList;

/** A news topic with its articles. */
public class NewsTopic {
    public TopicItemKotlin topic;
    public final ArrayList<NewsItemKotlin> newsItems = new ArrayList<>(), newsList = newsItems;
}
