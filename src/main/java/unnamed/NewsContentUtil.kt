/*
 * Takes a news JSON payload, removes ad marker lines from each article's content and saves the
 * result through NewsRepositoryKotlin's dao. Each stored article is also sent to
 * NewsCallbackHolder's listener. processData moves the work onto an IO coroutine and reports an
 * error when the payload is an empty object; otherwise saveArticles loops over the "article"
 * array.
 */
package unnamed

import android.content.Context
import com.calldorado.receivers.chain.NewsCallbackHolder
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class NewsContentUtil {
    companion object {

        val TAG = "AzH"

        fun processData(data: JSONObject, context: Context) {

            CoroutineScope(Dispatchers.IO).launch {

                // An empty JSONObject serializes to "{}", so an empty payload goes to onError and
                // is logged without reaching the repository.
                if (data.toString() != "{}") {
                    saveArticles(data, context)
                } else {
                    NewsCallbackHolder.newsListener?.onError()
                    AppLog.i(
                        TAG,
                        "data: $data"
                    )

                }

            }
        }

        suspend fun saveArticles(data: JSONObject, context: Context) {

            val newsRepository = NewsRepositoryKotlin(context)

            try {
                val article = data.getJSONArray("article")
                for (i in 0 until article.length()) {
                    // Ad markers are removed before newlines are expanded, because afterward they
                    // would no longer match. Each marker is removed along with both of its
                    // newlines. Then every remaining newline becomes " \n \n", so "A\nB" turns
                    // into "A \n \nB".
                    var articleItem = article.getJSONObject(i).get("content").toString()

                    // Strip ad markers and space out paragraphs
                    articleItem = articleItem
                        .replace("\nADVERTISEMENT\n", "")
                        .replace("\nAD\n", "")
                    articleItem = articleItem.replace("\n", " \n \n")

                    val articleId = article.getJSONObject(i).get("headline-id").toString()

                    // When dao is null the insert is skipped, but the listener is still notified.
                    newsRepository.dao?.insertArticle(articleId, articleItem)

                    NewsCallbackHolder.newsListener?.onArticleSaved(
                        articleItem
                    )

                }
            } catch (e: JSONException) {
                // A JSONException ends the loop, and articles already inserted stay saved.
                e.printStackTrace()
            }
        }
    }
}
