/*
 * Runs one of several fixed actions, chosen by index, behind a single Callable type. Each branch
 * casts target without checking, so a target that does not match the type expected for that index
 * throws ClassCastException. Branch 0 reads and advances a counter stored in the work database.
 * The other branches pass target to static helpers and return their result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector
import java.io.IOException
import java.util.concurrent.Callable

class CallableTask(val target: Any, val index: Int) :
    Callable<Any> {
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun call(): Any? {
        // Indices 0 to 6 each select their own branch, and any other value, negative ones
        // included, reaches the last branch.
        return when (index) {
            1 -> FirebaseInstallations.e(target as FirebaseInstallations)
            2 -> (target as RemoteConfigComponent).getDefault()
            3 -> (target as ConfigStorageClient).read()
            0 -> {
                // Returns the stored alarm manager id and stores the next one, wrapping to 0 after Int.MAX_VALUE
                val generator = target as IdGenerator
                val workDatabase: WorkDatabase = generator.workDatabase
                val storedId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
                // If the preference is unset, the id is 0, so the call returns 0 and stores 1. If
                // 5 is stored, it returns 5 and stores 6.
                val id = storedId?.toInt() ?: 0
                val nextId = if (id != Int.MAX_VALUE) id + 1 else 0
                workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
                id
            }
            4 -> com.huawei.hms.network.file.core.f.a_2.c(target as com.huawei.hms.network.file.core.f.l?)
            5 -> com.huawei.hms.network.file.core.f.a_2.a(target as com.huawei.hms.network.file.core.f.a_2?)
            6 -> VungleInternal.a(target as Lazy<Nothing>)
            else -> UnclosedAdDetector.c(target as UnclosedAdDetector?)
        }
    }
}
