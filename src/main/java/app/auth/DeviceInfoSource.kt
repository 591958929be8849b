/*
 * Declares suspending calls to send and fetch device info, plus a list of DeviceInfoPair values.
 */
package app.auth

import uk.co.alviro.android.dataclasses.DeviceInfoPair

interface DeviceInfoSource {
    suspend fun sendDeviceInfo()
    suspend fun fetchDeviceInfo()
    val deviceInfo: List<DeviceInfoPair>

}
