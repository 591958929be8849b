// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). The SDK's log call; the stand-in logs nothing.
package app

object Logger {
    fun i(message: String) {}
}
