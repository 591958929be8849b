// Stand-in for the Checkout.com 3DS SDK's internal logger (threeds.sdk.core; the SDK is not on the class path).
// Only the call form threeds/challenge/response uses; it logs nothing.
package threeds.sdk.core

object Logger {
    fun log(message: String, error: Throwable? = null) {}
}
