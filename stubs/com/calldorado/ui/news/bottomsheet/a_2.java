// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news.bottomsheet;

import com.calldorado.ui.news.data.TopicItemKotlin;

/** Shows a topic on the item layout (on the main thread). */
public class a_2 implements Runnable {
    final NewsItemLayout l;
    final TopicItemKotlin t;

    public a_2(NewsItemLayout l, TopicItemKotlin t, int kind) {
        this.l = l;
        this.t = t;
    }

    @Override
    public void run() { l.setTopic(t); }
}
