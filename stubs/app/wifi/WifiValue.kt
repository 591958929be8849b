// Stand-in for part of the Checkout.com 3DS SDK's device-info collection (the SDK is not on the class path;
// app/wifi/WifiInfoCollector.kt holds the SDK source that uses it).
package app.wifi

/**
 * A collected value, or the reason it could not be read.
 */
sealed class WifiValue {
    data class Present(val value: Any) : WifiValue()

    sealed class Missing : WifiValue() {
        /** The app lacks the permission needed to read it. */
        object NoPermission : Missing()

        /** The system service is not available. */
        object NoService : Missing()

        /** Read, but null, blank or empty. */
        object Absent : Missing()
    }
}
