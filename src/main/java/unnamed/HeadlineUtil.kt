/*
 * Parses a headline JSON payload in the background and saves each headline as a NewsItemKotlin
 * through NewsRepositoryKotlin. Callers use the shared saver instance; saveHeadlinesAsync starts a
 * coroutine on the IO dispatcher, which calls storeHeadlines unless the payload is an empty
 * object. storeHeadlines walks topics and then the headlines inside each topic, writing one item
 * per headline.
 */
package unnamed

import android.content.Context

import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.news.db.NewsRepositoryKotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Only a holder for the shared saver and the log tag; it declares no abstract members of its own.
 */
abstract class HeadlineUtil {

    companion object {
        @JvmField
        val saver = HeadlineSaver()
        const val TAG = "yPg"
    }

    /**
     * Handles saving the headlines to the news database.
     */
    class HeadlineSaver {

        /**
         * Saves the headlines to the database
         * @param data JSONObject with headline information
         * @param context context used to open the news repository
         */
        fun saveHeadlinesAsync(data: JSONObject, context: Context) {
            // Each call creates a new, unowned scope, so the caller gets no Job to wait on or
            // cancel, and the save outlives the caller.
            CoroutineScope(Dispatchers.IO).launch {
                // Compares the serialized text, so only a JSON object with no keys counts as
                // empty; such a payload is just logged and nothing is stored.
                if (data.toString() != "{}") {
                    storeHeadlines(data, context)
                } else {
                    DebugLog.i(TAG, "data: $data")
                }
            }
        }

        /**
         * Expects {"livenews-headline":[{"topic-id":..., "headline":[{...}]}]}. Example: two
         * topics holding 3 and 2 headlines lead to 5 saves, and each item carries its topic's id.
         */
        suspend fun storeHeadlines(data: JSONObject, context: Context) {
            val repo = NewsRepositoryKotlin(context)
            val resultLive = data
            try {
                val jArr = resultLive.getJSONArray("livenews-headline")
                for (i in 0 until jArr.length()) {
                    // get(...).toString() accepts a numeric or a string topic-id; a missing key
                    // throws JSONException.
                    val topic_id = jArr.getJSONObject(i).get("topic-id").toString()
                    val jArr2 = jArr.getJSONObject(i).getJSONArray("headline")

                    for (j in 0 until jArr2.length()) {

                        // Every getString here throws if its key is absent. Because the try wraps
                        // both loops, one incomplete headline stops all later headlines and
                        // topics, while items saved earlier stay stored.
                        val headline_id =
                            jArr2.getJSONObject(j).getString("headline-id")
                        val title = jArr2.getJSONObject(j).getString("title")
                        val description = jArr2.getJSONObject(j).getString("description")
                        val provider_headline_url =
                            jArr2.getJSONObject(j).getString("provider-headline-url")
                        val image_url =
                            jArr2.getJSONObject(j).getString("image-url")
                        val published_timestamp =
                            jArr2.getJSONObject(j).getString("published-timestamp")
                        val country_id =
                            jArr2.getJSONObject(j).getString("country-id")
                        val create_timestamp =
                            jArr2.getJSONObject(j).getString("create-timestamp")
                        val local =
                            jArr2.getJSONObject(j).getString("locale")
                        val source_name =
                            jArr2.getJSONObject(j).getString("source-name")
                        val source_headline_url =
                            jArr2.getJSONObject(j).getString("source-headline-url")

                        // The fourth field is always the empty string; the source name and URL are
                        // grouped into a NewsSource.
                        val newsItem = NewsItemKotlin(
                            headline_id,
                            title,
                            description,
                            "",
                            provider_headline_url,
                            image_url,
                            published_timestamp,
                            country_id,
                            create_timestamp,
                            local,
                            NewsSource(source_name, source_headline_url),
                            topic_id
                        )
                        // The safe call means the item is silently skipped when repo.a is null.
                        repo.a?.d(newsItem)
                    }
                }
            } catch (e: JSONException) {
                // Only JSONException is caught here; any other exception propagates out of the
                // coroutine.
                e.printStackTrace()
            }
        }
    }
}
