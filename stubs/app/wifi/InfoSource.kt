package app.wifi

import android.content.Context

/**
 * A source of device facts: reports the value of each feature it knows, or why it is missing.
 */
interface InfoSource {
    fun collectStatus(context: Context): Map<WifiFeature, WifiValue>
}
