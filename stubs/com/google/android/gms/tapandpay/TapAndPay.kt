// Stand-in for the Google Pay TapAndPay SDK (a private SDK, not on the class path).
package com.google.android.gms.tapandpay

import android.content.Context

object TapAndPay {
    /** Status code reported when the user has no active Google Wallet on the device. */
    const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002

    @JvmStatic
    fun getClient(context: Context): TapAndPayClient = TapAndPayClient()
}
