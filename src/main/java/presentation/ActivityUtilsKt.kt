/*
 * Small extension helpers: a request key built from a fragment, and a check of free system memory
 * before heavy work.
 */
package presentation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment

fun Fragment.errorRequestKey(): String {
    return toString() + "error_request_key"
}

fun Activity.hasEnoughMemory(requiredMemoryInMB: Int): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memInfo = ActivityManager.MemoryInfo()
    am.getMemoryInfo(memInfo)

    val lowMemory = memInfo.lowMemory
    // Integer division truncates, so 1,572,863 bytes gives 1. The result passes only when there is
    // strictly more than the required amount and the system is not flagged low on memory.
    val thresholdMemory = memInfo.availMem / (1024 * 1024) // Memory in MB

    return !lowMemory && thresholdMemory > requiredMemoryInMB
}
