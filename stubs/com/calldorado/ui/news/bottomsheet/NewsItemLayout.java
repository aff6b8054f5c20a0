// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news.bottomsheet;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.ui.news.data.TopicItemKotlin;

public class NewsItemLayout extends FrameLayout {
    public static int m;
    public NewsItemKotlin c;
    final TextView title, topic;

    public NewsItemLayout(Context c) {
        super(c);
        addView(title = new TextView(c));
        addView(topic = new TextView(c));
    }

    public void setNewsItem(NewsItemKotlin item, int index) {
        c = item;
        title.setText(item.title);
    }

    public void setTopic(TopicItemKotlin t) { topic.setText(t == null ? "" : t.b); }
}
