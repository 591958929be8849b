// Stand-in for part of the Checkout.com 3DS SDK's device-info collection (the SDK is not on the class path;
// app/wifi/WifiInfoCollector.kt holds the SDK source that uses it).
package app.wifi

/**
 * The Wi-Fi facts WifiInfoCollector reports.
 */
enum class WifiFeature {
    MAC_ADDRESS,
    BSSID,
    SSID,
    NETWORK_ID,
    IS_SCAN_ALWAYS_AVAILABLE,
    IS_5GHZ_BAND_SUPPORTED,
    IS_DEVICE_TO_AP_RTT_SUPPORTED,
    IS_ENHANCED_POWER_REPORTING_SUPPORTED,
    IS_P2P_SUPPORTED,
    IS_PREFERRED_NETWORK_OFFLOAD_SUPPORTED,
    IS_TDLS_SUPPORTED,
}
