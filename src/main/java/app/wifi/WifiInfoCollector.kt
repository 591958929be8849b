/*
 * Reports Wi-Fi connection details and hardware capability flags as a map from WifiFeature to
 * WifiValue. collectStatus checks a permission and obtains the WifiManager first; if either is
 * unavailable, every supported feature maps to the matching Missing reason, otherwise
 * collectWifiStatus reads each value and the private toValue converts it. Both paths produce the
 * same eleven keys, though in different orders.
 */
package app.wifi

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.checkout.threeds.Application
import common.util.permission.PermissionChecker

class WifiInfoCollector : InfoSource {

    fun supportedFeatures(): List<WifiFeature> = listOf(
        WifiFeature.MAC_ADDRESS,
        WifiFeature.BSSID,
        WifiFeature.SSID,
        WifiFeature.NETWORK_ID,
        WifiFeature.IS_SCAN_ALWAYS_AVAILABLE,
        WifiFeature.IS_5GHZ_BAND_SUPPORTED,
        WifiFeature.IS_DEVICE_TO_AP_RTT_SUPPORTED,
        WifiFeature.IS_ENHANCED_POWER_REPORTING_SUPPORTED,
        WifiFeature.IS_P2P_SUPPORTED,
        WifiFeature.IS_PREFERRED_NETWORK_OFFLOAD_SUPPORTED,
        WifiFeature.IS_TDLS_SUPPORTED,
    )

    /**
     * The permission and service checks return early, so no WifiManager call is made unless both
     * pass.
     */
    override fun collectStatus(context: Context): Map<WifiFeature, WifiValue> {
        if (!PermissionChecker.isGranted(context, Application.EzEtbCCx(""))) {
            return supportedFeatures().associateWith { WifiValue.Missing.NoPermission }
        }

        val wifiManager = context.applicationContext.getSystemService(Application.EzEtbCCx(""))
            // The safe cast turns a null or differently typed service into NoService instead of
            // throwing.
            as? WifiManager ?: return supportedFeatures().associateWith { WifiValue.Missing.NoService }
        return collectWifiStatus(context, wifiManager)
    }

    @Suppress("DEPRECATION")
    fun collectWifiStatus(
        context: Context,
        wifiManager: WifiManager,
    ): Map<WifiFeature, WifiValue> {
        // A null connection info leaves the four connection fields Absent, while the capability
        // flags are still read from the manager.
        val info: WifiInfo? = wifiManager.connectionInfo

        // linkedMapOf keeps insertion order; Boolean and Int values become text, so false yields
        // Present("false") and a network id of -1 yields Present("-1"), never Absent.
        return linkedMapOf(
            WifiFeature.MAC_ADDRESS to info?.macAddress.toValue(),
            WifiFeature.BSSID to info?.bssid.toValue(),
            WifiFeature.SSID to info?.ssid.toValue(),
            WifiFeature.NETWORK_ID to info?.networkId.toValue(),
            WifiFeature.IS_5GHZ_BAND_SUPPORTED to wifiManager.is5GHzBandSupported.toValue(),
            WifiFeature.IS_DEVICE_TO_AP_RTT_SUPPORTED to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P the answer comes from a package manager system feature query, and
                // on earlier versions from the deprecated manager flag.
                context.packageManager.hasSystemFeature(Application.EzEtbCCx(""))
                    .toValue()
            } else {
                wifiManager.isDeviceToApRttSupported.toValue()
            },
            WifiFeature.IS_ENHANCED_POWER_REPORTING_SUPPORTED to wifiManager.isEnhancedPowerReportingSupported.toValue(),
            WifiFeature.IS_P2P_SUPPORTED to wifiManager.isP2pSupported.toValue(),
            WifiFeature.IS_PREFERRED_NETWORK_OFFLOAD_SUPPORTED to wifiManager.isPreferredNetworkOffloadSupported.toValue(),
            WifiFeature.IS_SCAN_ALWAYS_AVAILABLE to wifiManager.isScanAlwaysAvailable.toValue(),
            WifiFeature.IS_TDLS_SUPPORTED to wifiManager.isTdlsSupported.toValue(),
        )
    }

    // Null, blank strings and empty lists count as absent; other values are kept as text.
    private fun Any?.toValue(): WifiValue = when (this) {
        null -> WifiValue.Missing.Absent
        is String -> if (isNotBlank()) {
            WifiValue.Present(this)
        } else {
            WifiValue.Missing.Absent
        }

        is List<*> -> if (isNotEmpty()) {
            WifiValue.Present(this)
        } else {
            WifiValue.Missing.Absent
        }

        else -> WifiValue.Present(toString())
    }
}
