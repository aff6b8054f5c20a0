/*
 * Writes news topics from a JSON payload into NewsRepositoryKotlin and then sends a broadcast with
 * the livenews-headline-list action. processTopicData launches broadcastTopics on an IO coroutine,
 * and broadcastTopics hands a TableEmptyCallback to the repository's e. When that callback's a
 * gets a count, it launches saveTopics for a count of zero or syncTopics otherwise. Both methods
 * walk the livenews-topic array and pass each topic to the repository one at a time. The nested
 * callback reaches these private methods through the shared TopicSync held in instance.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.calldorado.ui.news.data.TopicItemKotlin
import com.calldorado.ui.news.db.NewsRepositoryKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 0)
abstract class TopicUtil {
    companion object {
        @JvmField
        val TAG: String = "tDR"

        @JvmField
        val instance = TopicSync()
    }

    class TopicSync {
        /**
         * Sync topic data with database
         * [topicsJson] news topic json
         */
        private suspend fun syncTopics(topicsJson: JSONObject, repository: NewsRepositoryKotlin) {
            val ids: MutableList<String> = mutableListOf()
            try {
                val topics = topicsJson.getJSONArray("livenews-topic")
                // An empty array gives the range 0..-1, so the loop body never runs.
                for (index in 0..topics.length() - 1) {
                    val obj = topics.getJSONObject(index)
                    val id = obj.get("topic-id").toString()
                    val topic = TopicItemKotlin(
                        id,
                        obj.get("topic-name").toString()
                    )
                    ids.add(id)
                    repository.b?.f(arrayOf(topic))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Runs even after a JSONException stops the loop, with only the ids gathered before
            // it: a bad entry at index 2 passes just the first two ids.
            repository.d(ids)
        }


        // Method to process and broadcast the topic data
        private suspend fun broadcastTopics(topicsJson: JSONObject, context: Context) {
            val newsRepositoryKotlin = NewsRepositoryKotlin(context)
            // A JSONObject with no keys prints as {}, so an empty payload skips the repository and
            // is only logged.
            if (topicsJson.toString() != "{}") {
                val onIsTableEmptyComplete =
                    TableEmptyCallback(topicsJson, newsRepositoryKotlin)
                newsRepositoryKotlin.e(onIsTableEmptyComplete)
            } else {
                AppLogger.i(TAG, "data: $topicsJson")
            }

            com.calldorado.receivers.chain.h78.g

            val intent = Intent()
            intent.action = "livenews-headline-list"
            // setPackage limits delivery to receivers in this app's own package. The broadcast
            // goes out in both branches above, and a send failure is printed rather than thrown.
            intent.setPackage(context.packageName)
            try {
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class TableEmptyCallback(
            private val topicsJson: JSONObject,
            private val repository: NewsRepositoryKotlin
        ) : NewsRepositoryKotlin.OnIsTableEmptyComplete {

            override fun a(count: Long?) {

                CoroutineScope(Dispatchers.IO).launch() {
                    // A null count is not 0L, so it takes the syncTopics path just like a nonzero
                    // count.
                    if (count != 0L) {
                        instance.syncTopics(topicsJson, repository)
                    } else {
                        instance.saveTopics(topicsJson, newsRepositoryKotlin = repository)
                    }
                }
            }
        }


        /**
         * Save topics to database
         *
         * [topicsJson] news topic json
         */
        private suspend fun saveTopics(
            topicsJson: JSONObject,
            newsRepositoryKotlin: NewsRepositoryKotlin
        ) {
            try {
                val topics = topicsJson.getJSONArray("livenews-topic")
                for (index in 0..topics.length() - 1) {
                    val obj = topics.getJSONObject(index)
                    val topic = TopicItemKotlin(
                        obj.get("topic-id").toString(),
                        obj.get("topic-name").toString()
                    )
                    newsRepositoryKotlin.b?.f(arrayOf(topic))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Method to process and broadcast the topic data
         */
        fun processTopicData(data: JSONObject, context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                broadcastTopics(data, context)
            }
        }
    }
}
