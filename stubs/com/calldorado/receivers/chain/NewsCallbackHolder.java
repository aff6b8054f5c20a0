// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.receivers.chain;

public class NewsCallbackHolder {
    public static NewsListener newsListener;

    public interface NewsListener {
        void onError();
        void onArticleSaved(Object article);
    }
}
