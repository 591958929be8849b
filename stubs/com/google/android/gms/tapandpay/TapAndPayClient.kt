// Stand-in for the Google Pay TapAndPay SDK's client (a private SDK, not on the class path). Members keep the
// names app/wallet/GoogleWalletManager.kt calls: f = registerDataChangedListener, a = listTokens,
// c = getEnvironment, d = getTokenStatus. Answers as a user with no Google Wallet set up: every query fails
// with ApiException(TAP_AND_PAY_NO_ACTIVE_WALLET); pushTokenize opens the wallet's tokenisation screen (the intent
// below, carrying the request), which no app on this host answers, so no result comes back.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

class TapAndPayClient internal constructor() {

    fun interface DataChangedListener {
        fun onDataChanged()
    }

    private val listeners = CopyOnWriteArrayList<DataChangedListener>()

    private fun <T> noActiveWallet(): Task<T> =
        Tasks.forException(ApiException(Status(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET, "No active wallet")))

    /** Listeners are kept; with no wallet, the wallet data never changes, so they are never called. */
    fun f(listener: DataChangedListener) {
        listeners.add(listener)
    }

    fun a(): Task<MutableList<TokenInfo>> = noActiveWallet()

    fun c(): Task<String?> = noActiveWallet()

    fun d(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> = noActiveWallet()

    /** Starts the wallet's tokenisation screen for [requestCode] with the request's card, name and address. */
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        activity.startActivityForResult(
            Intent(ACTION_PUSH_TOKENIZE)
                .putExtra("opaquePaymentCard", request.opaquePaymentCard)
                .putExtra("lastDigits", request.lastDigits)
                .putExtra("displayName", request.displayName)
                .putExtra("addressName", request.userAddress?.name),
            requestCode,
        )
    }

    companion object {
        const val ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.stand_in.PUSH_TOKENIZE"
    }
}
