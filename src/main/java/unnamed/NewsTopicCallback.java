package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.calldorado.ui.news.bottomsheet.NewsItemLayout;
import com.calldorado.ui.news.data.TopicItemKotlin;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;

/**
 * Implementation of {@link NewsRepositoryKotlin.OnGetTopicComplete} callback interface.
 * The loaded topic is posted to the layout on the main thread; the kind parameter
 * selects which handler the layout runs for it.
 *
 */
public final class NewsTopicCallback implements NewsRepositoryKotlin.OnGetTopicComplete {
    public final int kind;
    public final NewsItemLayout layout;

    public NewsTopicCallback(NewsItemLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    /**
     * Kind 0 posts with argument 1 and every other kind posts with 0.
     */
    @Override
    public void a(TopicItemKotlin topic) {
        NewsItemLayout newsItemLayout = this.layout;
        switch (this.kind) {
            case 0:
                int i = NewsItemLayout.m;
                // Throws NullPointerException here, before anything is posted, if layout is null.
                newsItemLayout.getClass();
                // Posting to the main looper defers the update to a later main-thread pass, even
                // when called on the main thread.
                new Handler(Looper.getMainLooper()).post(new com.calldorado.ui.news.bottomsheet.a_2(newsItemLayout, topic, 1));
                return;
            default:
                int j = NewsItemLayout.m;
                newsItemLayout.getClass();
                new Handler(Looper.getMainLooper()).post(new com.calldorado.ui.news.bottomsheet.a_2(newsItemLayout, topic, 0));
                return;
        }
    }
}
