package unnamed

import android.content.Context
import android.text.format.DateUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.UpgradeUtil

abstract class DauReporter {
    companion object {
        /**
         * Locked so two concurrent calls can't both see yesterday's stamp and report twice.
         */
        @Synchronized
        fun reportDailyActivity(context: Context) {
            var statsManager = CalldoradoApplication.r(context).a.d()
            // isToday uses the device's local time zone.
            if (!DateUtils.isToday(statsManager.I)){
                StatsReceiver.q(context, "daily_init_data", null)
                statsManager.I = System.currentTimeMillis()
                statsManager.p("dauReportTimeStamp", statsManager.I, true, false)
                UpgradeUtil.b(context, "dau_tutela_worker_tag")
            }
        }
    }
}
