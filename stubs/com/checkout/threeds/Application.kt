// Stand-in for the Checkout.com 3DS SDK's com.checkout.threeds.Application (the SDK is not on the class path).
// The app's code calls EzEtbCCx where an obfuscator's string decryption stood; the stand-in decodes nothing
// and returns its argument unchanged.
package com.checkout.threeds

object Application {
    @JvmStatic
    fun EzEtbCCx(s: String): String = s
}
