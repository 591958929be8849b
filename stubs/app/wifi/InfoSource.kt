// Stand-in for part of the Checkout.com 3DS SDK's device-info collection (the SDK is not on the class path;
// app/wifi/WifiInfoCollector.kt holds the SDK source that uses it).
package app.wifi

import android.content.Context

/**
 * A source of device facts: reports the value of each feature it knows, or why it is missing.
 */
interface InfoSource {
    fun collectStatus(context: Context): Map<WifiFeature, WifiValue>
}
