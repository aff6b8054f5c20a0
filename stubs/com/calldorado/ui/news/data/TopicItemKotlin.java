// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news.data;

public class TopicItemKotlin {
    public final String a, b, title;

    public TopicItemKotlin(String id, String name) {
        a = id;
        title = b = name;
    }

    public String getId() { return a; }
}
