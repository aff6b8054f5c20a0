// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news;

import com.calldorado.ui.news.data.NewsItemKotlin;
import java.util.ArrayList;

public class h78 {
    public static final h78 b = new h78();

    public interface AZo {
        default void g(ArrayList<?> news) { }
    }

    public interface fpf {
        void a(NewsItemKotlin item, String topic);
    }

    public interface h78_2 {
        void a(String content);
        default void onError() { }
    }
}
