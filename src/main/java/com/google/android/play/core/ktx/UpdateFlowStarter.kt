/*
 * An IntentSenderForResultStarter whose startIntentSenderForResult ignores all its arguments and
 * throws NullPointerException, so no intent is started through it.
 */
package com.google.android.play.core.ktx

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import com.google.android.play.core.common.IntentSenderForResultStarter

internal class UpdateFlowStarter : IntentSenderForResultStarter {
    override fun startIntentSenderForResult(intentSender: IntentSender, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, extraOptions: Bundle?) {
        throw NullPointerException()
    }
}
