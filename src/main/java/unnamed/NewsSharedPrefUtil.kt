/*
 * Saves article limits from JSON into the news_removal_preferences store off the caller's thread:
 * the work runs on the IO dispatcher, so the call returns before anything is written. Each
 * article-settings entry writes total-num-news and num-topic-news as longs under fixed keys, so a
 * later entry overwrites an earlier one.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class NewsSharedPrefUtil {
    companion object {
        private val TAG: String = NewsSharedPrefUtil::class.java.simpleName

        fun saveArticleSettings(data: JSONObject, context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                if (data.toString() != "{}") {
                    val preference = context.getSharedPreferences(
                        "news_removal_preferences", Context.MODE_PRIVATE
                    )
                    val editor = preference.edit()
                    lateinit var jsonSubArray: JSONArray;
                    try {
                        jsonSubArray = data.getJSONArray("article-settings")
                        val n = jsonSubArray.length()
                        for (i in 0 until n) {
                            // A zero value is skipped, leaving any number already stored under
                            // that key in place.
                            val totalNumNews = jsonSubArray.getJSONObject(i)["total-num-news"]
                            val numTopicNews = jsonSubArray.getJSONObject(i)["num-topic-news"]
                            // org.json yields Integer for small values, so convert through Number
                            if (totalNumNews != 0) editor.putLong("total-num-news", (totalNumNews as Number).toLong())
                            if (numTopicNews != 0) editor.putLong("num-topic-news", (numTopicNews as Number).toLong())
                            editor.commit()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
