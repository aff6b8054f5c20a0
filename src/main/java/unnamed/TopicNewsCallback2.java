/*
 * Handles the result of a topic-with-news query. It takes the first topic, sorts its news newest
 * first, picks the item at the stored index and passes it with the topic's name to the callback.
 * Any failure along the way is reported to the callback as a null item with an empty name.
 */
package unnamed;

import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.ui.news.data.TopicItemKotlin;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;

import java.util.List;
import java.util.Objects;

public final class TopicNewsCallback2 implements NewsRepositoryKotlin.OnGetTopicWithNewsComplete {
    public final com.calldorado.ui.news.h78.fpf callback;
    /**
     * Position in the newest-first list; for example, 2 picks the third newest item.
     */
    public final int index;

    public TopicNewsCallback2(com.calldorado.ui.news.h78.fpf callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void a(List list) {
        int index = this.index;
        com.calldorado.ui.news.h78 controller = com.calldorado.ui.news.h78.b;
        com.calldorado.ui.news.h78.fpf callback = this.callback;
        try {
            // A null list calls nothing at all, while an empty list throws here and ends up in the
            // catch block.
            NewsTopic newsTopic = list != null ? (NewsTopic) list.get(0) : null;
            if (newsTopic != null) {
                // Sorting before indexing makes the index count from the newest item.
                AdListAdapter.sortByTimestampDesc(newsTopic.newsItems);
                TopicItemKotlin topic = newsTopic.topic;
                Objects.requireNonNull(topic);
                String topicName = topic.b;
                // An index past the end throws IndexOutOfBoundsException, which the catch turns
                // into the null-and-empty callback.
                NewsItemKotlin newsItem = newsTopic.newsItems.get(index);
                // Turns a null item into an exception so that it takes the same failure path
                // instead of reaching the callback as null with a real topic name.
                Objects.requireNonNull(newsItem);
                callback.a(newsItem, topicName);
            }
        } catch (Exception e) {
            // Guarded because a null callback would also have thrown inside the try and landed
            // here.
            if (callback != null) {
                callback.a(null, "");
            }
        }
    }
}
