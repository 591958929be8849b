// Stand-in for the Google Pay TapAndPay SDK's TokenStatus (a private SDK, not on the class path).
// n() = getTokenState, v() = isSelected.
package com.google.android.gms.tapandpay.issuer

class TokenStatus(private val tokenState: Int, private val selected: Boolean) {
    fun n(): Int = tokenState
    fun v(): Boolean = selected
}
