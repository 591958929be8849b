// Stand-in for the Google Pay TapAndPay SDK's UserAddress (a private SDK, not on the class path). Builder
// setters keep the names app/wallet/GoogleWalletManager.kt calls: b = address1, c = address2, d = administrative
// area, e = country code, f = locality, g = name, h = phone number, i = postal code.
package com.google.android.gms.tapandpay.issuer

data class UserAddress(
    val address1: String,
    val address2: String,
    val administrativeArea: String,
    val countryCode: String,
    val locality: String,
    val name: String,
    val phoneNumber: String,
    val postalCode: String,
) {
    class Builder internal constructor() {
        private var address1 = ""
        private var address2 = ""
        private var administrativeArea = ""
        private var countryCode = ""
        private var locality = ""
        private var name = ""
        private var phoneNumber = ""
        private var postalCode = ""

        fun b(value: String) = apply { address1 = value }
        fun c(value: String) = apply { address2 = value }
        fun d(value: String) = apply { administrativeArea = value }
        fun e(value: String) = apply { countryCode = value }
        fun f(value: String) = apply { locality = value }
        fun g(value: String) = apply { name = value }
        fun h(value: String) = apply { phoneNumber = value }
        fun i(value: String) = apply { postalCode = value }

        fun build() = UserAddress(address1, address2, administrativeArea, countryCode, locality, name, phoneNumber, postalCode)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
