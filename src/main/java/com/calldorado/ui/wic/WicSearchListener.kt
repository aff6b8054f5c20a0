/*
 * Handles manual-search callbacks for a WicLayout. Each callback updates the layout's search flags
 * and posts a ChipClickListener to its handler, with code 1 when a search is sent, 2 on success
 * and 0 on failure. onSearchSent also stores acAfterSearchFromWic in a config section and sends a
 * stat for wic type 1 or 2. onSearchTextChanged skips its first call and then sends the typing
 * stat only while typingStatPending is true.
 */
package com.calldorado.ui.wic

import com.calldorado.CalldoradoApplication
import com.calldorado.search.manual_search.CDOSearchProcessListener
import com.calldorado.stats.StatsReceiver

import unnamed.AppLogger

class WicSearchListener(val layout: WicLayout) : CDOSearchProcessListener {

    override fun onSearchSent() {
        AppLogger.i("WicLayout", "onSearchSent: ")
        val config = CalldoradoApplication.getInstance(layout.context).configs.getConfigSection2()
        // The flag is set on the config object and also saved under the same key.
        config.acAfterSearchFromWic = true
        config.saveValue("acAfterSearchFromWic", true, true, false)
        layout.searchSent = true
        layout.searchInProgress = true
        layout.handler.post(ChipClickListener(this, 1))

        // Only wic types 1 and 2 send a search stat, each under its own name. Other types send
        // none.
        if (CalldoradoApplication.getInstance(layout.context).getWicState().wicType == 1) {
            StatsReceiver.sendStat(layout.context, "wic_c_search")
        } else if (CalldoradoApplication.getInstance(layout.context).getWicState().wicType == 2) {
            StatsReceiver.sendStat(layout.context, "wic_d_search")
        }
    }

    override fun onSearchSuccess(result: Boolean) {
        layout.searchPending = false
        layout.searchInProgress = false
        layout.handler.post(ChipClickListener(this, 2))
        AppLogger.i("WicLayout", "onSearchSuccess: $result")

        if (CalldoradoApplication.getInstance(layout.context).getWicState().wicType == 1 && layout.searchPending) {

        } else if (CalldoradoApplication.getInstance(layout.context).getWicState().wicType == 2 && layout.searchPending) {

        }
    }

    override fun onSearchTextChanged() {
        // The first call only arms the typing stat
        if (!layout.typingInitialized) {
            layout.typingInitialized = true
            return
        }
        // Both alternatives require typingStatPending. Clearing the flag after sending stops
        // repeats until other code sets it again.
        if (CalldoradoApplication.getInstance(layout.context).getWicState().wicType == 1 && layout.typingStatPending
            || CalldoradoApplication.getInstance(layout.context).getWicState().wicType == 2 && layout.typingStatPending) {
            StatsReceiver.sendStat(layout.context, "wic_search_typing")
            layout.typingStatPending = false
        }
    }

    override fun onSearchFailed(message: String) {
        // Only searchInProgress is cleared here. Unlike on success, searchPending keeps its value.
        layout.searchInProgress = false
        layout.handler.post(ChipClickListener(this, 0))
        AppLogger.i("WicLayout", "onSearchFailed()")
    }
}
