// Stand-in for the Google Pay TapAndPay SDK's PushTokenizeRequest (a private SDK, not on the class path).
// Builder setters keep the names app/wallet/GoogleWalletManager.kt calls: b = display name, c = last digits,
// d = card network, f = token service provider.
package com.google.android.gms.tapandpay.issuer

class PushTokenizeRequest private constructor(
    val opaquePaymentCard: ByteArray,
    network: Int,
    tokenServiceProvider: Int,
    val displayName: String,
    val lastDigits: String,
    val userAddress: UserAddress?,
) {
    class Builder {
        private var opaquePaymentCard = ByteArray(0)
        private var network = 0
        private var tokenServiceProvider = 0
        private var displayName = ""
        private var lastDigits = ""
        private var userAddress: UserAddress? = null

        fun setOpaquePaymentCard(value: ByteArray) = apply { opaquePaymentCard = value }
        fun b(value: String) = apply { displayName = value }
        fun c(value: String) = apply { lastDigits = value }
        fun d(value: Int) = apply { network = value }
        fun f(value: Int) = apply { tokenServiceProvider = value }
        fun setUserAddress(value: UserAddress) = apply { userAddress = value }

        fun build() = PushTokenizeRequest(opaquePaymentCard, network, tokenServiceProvider, displayName, lastDigits, userAddress)
    }
}
