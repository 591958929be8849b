// Stand-in for the chat SDK's DateUtils (the SDK is proprietary and not on the class path): calendar-day checks
// in the device's time zone.
package com.evdedex.infra.utils

import java.util.Calendar

object DateUtils {

    @JvmStatic
    fun isToday(timestamp: Long): Boolean = LPDateUtils.a(timestamp) == LPDateUtils.a(System.currentTimeMillis())

    @JvmStatic
    fun isYesterday(timestamp: Long): Boolean = LPDateUtils.k(timestamp)
}

/**
 * Stand-in for the chat SDK's LPDateUtils: a = start of the timestamp's day, k = is yesterday,
 * d = format a timestamp with a pattern (or, for an empty pattern, with a DateFormat style).
 */
object LPDateUtils {

    @JvmStatic
    fun a(timestamp: Long): Long = Calendar.getInstance().run {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    @JvmStatic
    fun k(timestamp: Long): Boolean {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        return a(timestamp) == a(yesterday)
    }

    @JvmStatic
    fun d(pattern: String?, dateStyle: Int, timestamp: Long): String {
        val format = if (pattern.isNullOrEmpty()) {
            java.text.DateFormat.getDateInstance(dateStyle)
        } else {
            java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault())
        }
        return format.format(java.util.Date(timestamp))
    }
}
