// Stand-in for the Google Pay TapAndPay SDK's TokenInfo (a private SDK, not on the class path).
package com.google.android.gms.tapandpay.issuer

class TokenInfo(val issuerTokenId: String)
