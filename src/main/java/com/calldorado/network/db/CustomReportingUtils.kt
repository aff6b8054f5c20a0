package com.calldorado.network.db

import android.content.Context
import com.calldorado.CalldoradoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CustomAdReporting
import unnamed.NullFunction
import unnamed.ReportingCallback
import unnamed.ReportingStatus

object CustomReportingUtils {

    @JvmField
    val TAG: String = "CustomReportingUtils"

    interface FinishedListener<T>

    /**
     * Loads the reportings pending dispatch on a background thread and hands them
     * to [onFinishedListener] on the main thread.
     */
    @JvmStatic
    fun fetchReportingsForDispatch(context: Context?, onFinishedListener: ReportingCallback) {
        /**
         * Each call starts its own scope with no link to a caller's lifecycle, so the work is not
         * cancelled when the caller goes away. Database work runs on IO, and the result is
         * delivered on Main.
         */
        CoroutineScope(Dispatchers.IO).launch {
            val allCustomReportItemsForDispatch = CalldoradoApplication.r(context).d().a().a()
            val customReportings = CustomReportingList(0)
            customReportings.addAll(allCustomReportItemsForDispatch)
            AppLogger.i(TAG, "getAllCustomReportItemsForDispatch: ids of dispatched = ${customReportings.map { it.getId() }}")
            withContext(Dispatchers.Main) {
                onFinishedListener(customReportings)
            }
        }
    }

    /**
     * Marks a single reporting as dispatched in the database, then calls
     * [onFinishedListener] with null on the main thread.
     */
    @JvmStatic
    fun markReportingDispatched(
            context: Context?,
            reporting: CustomAdReporting?,
            onFinishedListener: ReportingCallback,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            CalldoradoApplication.r(context).d().a().c(reporting)
            withContext(Dispatchers.Main) {
                onFinishedListener(null)
            }
        }
    }

    /**
     * Marks a group of reportings as dispatched in the database, then calls
     * [onFinishedListener] with null on the main thread.
     */
    fun markListDispatched(
            context: Context?,
            reportings: CustomReportingList,
            onFinishedListener: ReportingCallback,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            CalldoradoApplication.r(context).d().a().d(reportings)
            withContext(Dispatchers.Main) {
                onFinishedListener(null)
            }
        }
    }

    /**
     * Deletes a group of reportings after they have been dispatched.
     *
     * Lists that still contain any "AVAILABLE" entries will NOT get deleted.
     */
    @JvmStatic
    fun dispatchCustomReportings(
            context: Context?,
            customAdReportings: CustomReportingList,
            onFinishedListener: NullFunction,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            var deleteFlag = true
            for (reporting in customAdReportings) {
                // The status is compared by its string form with ReportingStatus.AVAILABLE; one
                // match anywhere in the list keeps the whole list from being deleted.
                if (reporting.status.toString() == ReportingStatus.AVAILABLE.toString()) {
                    deleteFlag = false
                }
            }
            // When deletion is skipped, onFinishedListener is never called, so callers must not
            // wait on it in that case. An empty list leaves deleteFlag true, so b runs and the
            // listener is still called.
            if (deleteFlag) {
                CalldoradoApplication.r(context).d().a().b(customAdReportings)
                withContext(Dispatchers.Main) {
                    onFinishedListener(null)
                }
            } else AppLogger.i(TAG, "deleteCustomAdReportingsAfterDispatch: not deleting events")
        }
    }
}
