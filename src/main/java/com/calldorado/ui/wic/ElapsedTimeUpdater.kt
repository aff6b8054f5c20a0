/*
 * Refreshes a call-duration label about once per second while a WicLayout's timer runs. Each run
 * reads the layout's start time, formats the elapsed minutes and seconds, writes them to the
 * elapsed-time view, and reposts the layout's timer runnable on its handler after 1000 ms. When
 * the wic type is 0, it stops the layout's time tracker and returns without reposting, which ends
 * the loop.
 */
package com.calldorado.ui.wic

import android.annotation.SuppressLint

import com.calldorado.CalldoradoApplication

import unnamed.LocalizedStringsProvider

class ElapsedTimeUpdater(val layout: WicLayout) : Runnable {
    @SuppressLint("SetTextI18n")
    override fun run() {
        if (layout.wicState.wicType == 0) {
            layout.timeTracker.stop("WicLayout")
            return
        }
        // While the timer flag is off, the label is left untouched but the tick is still
        // rescheduled, so updates resume once the flag turns on.
        if (!layout.isTimerRunning) {
            layout.timerHandler.postDelayed(layout.timerRunnable, 1000)
            return
        }
        // The value -1 marks an unset start time. It is filled in from the application's wic state
        // on the first running tick.
        if (layout.startTime == -1L) {
            layout.startTime = CalldoradoApplication.getInstance(layout.context).getWicState().callStartTime
        }

        try {
            val currentTime = System.currentTimeMillis()
            // Example: a difference of 3,725,000 ms gives 3725 s. That is 1 hour, leaving 125 s,
            // which is 2 minutes and 5 s, shown as "02:05". Hours never appear in the label.
            var seconds = ((currentTime - layout.startTime).toInt() / 1000).toLong()
            val hours = seconds / 3600
            seconds -= (hours * 3600)

            val minutes = seconds / 60
            seconds -= (minutes * 60)

            var elapsedMinutes = minutes.toString()
            if (minutes <= 0) {
                elapsedMinutes = "00"
            } else if (minutes < 10) {
                elapsedMinutes = "0$minutes"
            }

            var elapsedSeconds = seconds.toString()
            if (seconds <= 0) {
                elapsedSeconds = "00"
            } else if (seconds < 10) {
                elapsedSeconds = "0$seconds"
            }

            if (layout.isTimerRunning) {
                var callDuration = LocalizedStringsProvider.getInstance(layout.context).durationLabel + " " + elapsedMinutes + ":" + elapsedSeconds
                layout.elapsedTimeView.text = callDuration

                val lineCount = layout.elapsedTimeView.lineCount

                if (lineCount > 1) {
                    layout.elapsedTimeView.text = LocalizedStringsProvider.getInstance(layout.context).durationLabel + " " + elapsedMinutes + ":" + elapsedSeconds
                }
            }
        } catch (e: Exception) {
            // Ignore
        } finally {
            // Reposting in finally keeps the tick going even when formatting or the view access
            // throws.
            layout.timerHandler.postDelayed(layout.timerRunnable, 1000)
        }
    }
}
