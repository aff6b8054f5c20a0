// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.news.db;

import android.content.Context;
import com.calldorado.ui.news.data.TopicItemKotlin;
import java.util.ArrayList;
import java.util.List;

/** News store; nothing is fetched without a server, so it stays empty. */
public class NewsRepositoryKotlin {
    /** Article and topic tables; there is no database here, so both stay null. */
    public NewsDao a;
    public TopicDao b;
    public final Object database;
    public ArticleDao dao;

    public interface ArticleDao { void insertArticle(Object id, Object article); }
    public interface NewsDao { void d(com.calldorado.ui.news.data.NewsItemKotlin item); void f(String topic, long excess); }
    public interface TopicDao { void f(TopicItemKotlin[] topics); }

    public NewsRepositoryKotlin(Object database) { this.database = database; }

    public NewsRepositoryKotlin(Context c) { this(com.calldorado.ui.news.NewsController.getInstance(c).database); }

    public interface OnGetAllTopics { void a(List<String> topics); }
    public interface OnGetAllTopicsCompleteTest { void onTopicsReady(List<TopicItemKotlin> topics); }
    public interface OnGetAllTopicsWithALotArticles { void a(Long count); }
    public interface OnGetTopicComplete { void a(TopicItemKotlin topic); }
    public interface OnGetTopicWithNewsComplete { void a(List list); }
    public interface OnIsTableEmptyComplete { void a(Long count); }
    public interface OniSMoreThanSpecificNumOfNewsInDatabase { void a(Long count); }

    public void getAllTopics(OnGetAllTopicsCompleteTest cb) { cb.onTopicsReady(new ArrayList<>()); }
    public void a(OnGetAllTopicsWithALotArticles cb, String topic) { cb.a(0L); }
    public void b(OnGetAllTopics cb) { cb.a(new ArrayList<>()); }
    public void c(OniSMoreThanSpecificNumOfNewsInDatabase cb) { cb.a(0L); }
    public void d(List<String> topics) { }
    public void e(OnIsTableEmptyComplete cb) { cb.a(0L); }
    public void getNewsForTopic(String topicId, OnGetTopicWithNewsComplete cb) { cb.a(new ArrayList<>()); }
}
