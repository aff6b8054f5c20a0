/*
 * A failure listener that builds a failure Result from the exception, discards it, and throws
 * NullPointerException.
 */
package com.google.android.play.core.ktx

import com.google.android.gms.tasks.OnFailureListener

import kotlin.Result

internal class RunTaskFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Result.failure<Any>(e)
        throw NullPointerException()
    }
}
