package uk.co.alviro.creditcard.core.repo

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.android.dataclasses.OpaquePaymentCard

interface GooglePayHandler {

    val isWalletAvailable: Boolean

    fun initWallet()

    fun launchWallet()

    fun addCardToWallet(activity: FragmentActivity, card: OpaquePaymentCard, opcId: String)

    /**
     * Adds the card to the wallet unless an add is already running.
     */
    fun pushProvision(activity: FragmentActivity, card: OpaquePaymentCard, cardDisplayName: String)

    /**
     * data may be null, so a result can arrive with no Intent.
     */
    fun onWalletResult(requestCode: Int, data: Intent?)

    fun onWalletCancelled()
}
