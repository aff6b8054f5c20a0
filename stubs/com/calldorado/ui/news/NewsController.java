// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news;

import android.content.Context;
import java.util.List;
import com.calldorado.ui.news.data.TopicItemKotlin;

public class NewsController {
    static NewsController I;
    public final Object database = new Object();

    public static synchronized NewsController getInstance(Context c) { return I == null ? I = new NewsController() : I; }

    public interface NewsCallback extends h78.AZo {
        void onTopicsFetched(List<TopicItemKotlin> list);
    }
}
