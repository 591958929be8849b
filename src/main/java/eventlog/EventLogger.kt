/*
 * Keeps a newest-first list of event records, mirrored to secure storage under one key and read
 * back as JSON. Construction loads the stored list once. Each log call prepends a timestamped
 * entry, trims the list to the cap, rewrites the whole list, then may echo the event to analytics.
 * Clearing stores an empty list.
 */
package eventlog

import analytics.AnalyticsLogger
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uk.co.alviro.android.dataclasses.EventLog
import uk.co.alviro.android.dataclasses.EventLogList
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

class EventLogger(
    private val secureStorage: SecureStorage,
    private val analytics: AnalyticsLogger
) {
    private var isLogging = false
    private val dateFormat: String = "dd-MM-yyyy HH:mm:ss"
    private val storageKey: String = "eventLogsKey"
    private var maxLogs = 500
    var logs: ArrayList<EventLog> = arrayListOf()
        private set

    init {
        val eventLogList = loadLogs()
        // A missing or unreadable stored value yields null, so startup falls back to an empty list
        // instead of failing.
        val logList = if (eventLogList != null) {
            ArrayList(eventLogList.list)
        } else {
            arrayListOf()
        }
        logs = logList
    }

    @Synchronized
    private fun loadLogs(): EventLogList? {
        // toggleEnabled is called once here and once more on each branch below, so each completed
        // load makes two calls, the second before parsing.
        InterceptorFactory.toggleEnabled()
        val logs = secureStorage.getString(storageKey)

        return if (logs != null) {
            InterceptorFactory.toggleEnabled()
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(EventLogList::class.java)
                jsonAdapter.fromJson(logs)
            } catch (e: Exception) {
                secureStorage.analytics.logToConsole(LogType.DEBUG, "Error deserializing $logs")
                null
            }
        } else {
            InterceptorFactory.toggleEnabled()
            null
        }
    }

    @Synchronized
    private fun saveLogs(logs: ArrayList<EventLog>) {
        val logWrapper = EventLogList(logs)
        secureStorage.put(storageKey, logWrapper)
    }

    fun clear() {
        logs.clear()
        saveLogs(logs)
    }

    // Skips re-entrant calls while a log is being written.
    @Synchronized
    fun log(operation: String, title: String, logToAnalytics: Boolean = true) {
        if (isLogging) return
        isLogging = true

        try {
            val expiryDate = Date()
            val formatter = SimpleDateFormat(dateFormat, Locale.UK)
            val eventDateString = formatter.format(expiryDate)
            val newEvent = EventLog(eventDateString, operation, title, success = true)
            logs.add(0, newEvent)
            // Entries are prepended, so the oldest sits last. With 500 entries, adding one gives
            // 501 and the last is dropped, leaving 500.
            if (logs.size > maxLogs) {
                logs.removeAt(logs.size - 1)
            }
            saveLogs(logs)

            isLogging = false

            if (logToAnalytics) analytics.logToConsole(LogType.INFO, "$operation: $title")
        } catch (e: Exception) {
            // The flag is also cleared on failure; otherwise every later log call would return at
            // once.
            isLogging = false
            analytics.logToConsole(LogType.ERROR, "EventLogger failed to log $operation: $e")
        }
    }
}
