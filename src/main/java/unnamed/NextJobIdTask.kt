/*
 * Reads "next_job_scheduler_id" through idGenerator.a, writes back the next id and returns the id
 * read, treating a missing value as 0. An id outside 0..maxValue returns 0 and stores 1 instead,
 * e.g. maxValue 100 with 150 stored.
 */
package unnamed

import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import java.util.concurrent.Callable

class NextJobIdTask(private val idGenerator: IdGenerator, private val maxValue: Int) :
    Callable<Int> {

    val minValue = 0
    override fun call(): Int {
        val workDatabase = idGenerator.a
        val currentId = workDatabase.b().b("next_job_scheduler_id")
        val id = currentId?. toInt() ?: 0
        // Int.MAX_VALUE wraps to 0 instead of overflowing.
        val nextId = if (id == Int.MAX_VALUE) minValue else id + 1
        workDatabase.b()
            .a(Preference("next_job_scheduler_id", nextId.toLong()))

        if (minValue > id || id > maxValue){
            idGenerator.a.b().a(Preference("next_job_scheduler_id", (minValue + 1).toLong()))
            return minValue
        }
        return id
    }

}
