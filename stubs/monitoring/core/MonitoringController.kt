package monitoring.core

import android.os.Handler
import android.os.Looper
import monitoring.account.AccountConfig

/**
 * Holds the account the monitoring requests are sent for and delivers their results on the main
 * thread. Until init() is called there is no account, so accountConfig() returns null.
 */
class MonitoringController private constructor() {

    @Volatile
    private var accountConfig: AccountConfig? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun init(accountConfig: AccountConfig) {
        this.accountConfig = accountConfig
    }

    fun clear() {
        accountConfig = null
    }

    fun accountConfig(): AccountConfig? = accountConfig

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    companion object {
        private val instance = MonitoringController()

        @JvmStatic
        fun getInstance(): MonitoringController = instance
    }
}
