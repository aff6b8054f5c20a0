// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news.data;

public class NewsItemKotlin {
    public final String a, title, description, c, url, f, g, d, e, local, l;
    public final String b;
    public final unnamed.NewsSource source, k;

    public NewsItemKotlin(String id, String title, String description, String text, String url, String image, String published, String country, String created, String local, unnamed.NewsSource source, String topic) {
        a = id;
        this.title = b = title;
        this.description = c = description;
        d = text;
        this.url = e = url;
        f = image;
        g = published;
        this.local = local;
        this.source = k = source;
        l = topic;
    }
}
