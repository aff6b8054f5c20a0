/*
 * Trims stored news in two stages driven by repository callbacks. clearNews reads the total
 * article count and, only above the total-num-news limit, fetches all topics and hands them to
 * removeExcessTopicArticles on the IO dispatcher. That method queries each topic's count and
 * passes the amount above num-topic-news to the DAO. Both limits come from
 * news_removal_preferences, and clearNews does not await the coroutines launched in fresh IO
 * scopes.
 */
package unnamed

import android.content.Context
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class NewsRemoval {

    companion object {

        // Checks each topic's article count against the "num-topic-news" limit and removes the surplus
        private suspend fun removeExcessTopicArticles(list: List<String?>?, context: Context, newsRepositoryKotlin: NewsRepositoryKotlin) {
            // Mode 0 is Context.MODE_PRIVATE; missing keys fall back to the defaults 20 and 200.
            val sharedPreferences = context.getSharedPreferences("news_removal_preferences", 0)
            // A null topic list does nothing, and null topics are skipped.
            list?.forEach { topic ->
                if (topic != null) {
                    newsRepositoryKotlin.a(object : NewsRepositoryKotlin.OnGetAllTopicsWithALotArticles {
                        override fun a(count: Long?) {
                            if (count != null && count > sharedPreferences.getLong("num-topic-news", 20L)) {
                                // With 35 articles and the default limit of 20, excess is 15;
                                // exactly 20 articles removes nothing because the comparison above
                                // is strict.
                                val excess: Long = count - sharedPreferences.getLong("num-topic-news", 20L)
                                CoroutineScope(Dispatchers.IO).launch {
                                    val newsDao = newsRepositoryKotlin.a
                                    // If the repository's a is null, the safe call skips removal
                                    // silently.
                                    newsDao?.f(topic, excess)
                                }
                            }
                        }
                    }, topic)
                }
            }
        }

        // Once the database holds more than "total-num-news" articles, trims every topic
        suspend fun clearNews(context: Context) {
            val newsRepositoryKotlin = NewsRepositoryKotlin(context)
            val sharedPreferences = context.getSharedPreferences("news_removal_preferences", 0)
            newsRepositoryKotlin.c(object : NewsRepositoryKotlin.OniSMoreThanSpecificNumOfNewsInDatabase {
                override fun a(count: Long?) {
                    // At the default limit, 200 articles are left alone and 201 trigger trimming;
                    // a null count does nothing.
                    if (count != null && count > sharedPreferences.getLong("total-num-news", 200L)) {
                        CoroutineScope(Dispatchers.IO).launch {
                            newsRepositoryKotlin.b(object : NewsRepositoryKotlin.OnGetAllTopics {
                                override fun a(topics: List<String>?) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        removeExcessTopicArticles(
                                            topics,
                                            context,
                                            newsRepositoryKotlin
                                        )
                                    }
                                }
                            })
                        }
                    }
                }
            })
        }
    }
}
