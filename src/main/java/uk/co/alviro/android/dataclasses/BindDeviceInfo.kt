/*
 * Pairs a card id with a list of BindDevicePair key/value entries.
 */
package uk.co.alviro.android.dataclasses

data class BindDeviceInfo(
    val cardId: String,
    val deviceInfo: List<BindDevicePair>,
)
