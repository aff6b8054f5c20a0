/*
 * Forwards each change to the adSdkDebugLog preference into a coroutine producer channel as its
 * string value, or an empty string when unset.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class DebugLogPrefsListener(private val producerScope: ProducerScope<String>) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(pref: SharedPreferences, key: String?) {
        if (key == "adSdkDebugLog") {
            val log = pref.getString(key, "") ?: ""
            // trySend does not suspend; if the channel is closed or full, this value is dropped.
            producerScope.trySend(log)
        }
    }
}
