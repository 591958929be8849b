/*
 * Connects the app's wallet flows to the TapAndPay client and mirrors the results into
 * SessionRepository. launchWallet must run first, because it assigns the lateinit tapAndPayClient
 * that every other client call uses. A refresh checks the status of the saved issuer token when
 * one exists and otherwise lists tokens, and a status check also ends by listing tokens. So each
 * pass rewrites the in-wallet and activation flags and may adopt a token id. Adding a card marks
 * the screen secure and sends a push-tokenize request, and onWalletResult clears that flag and, on
 * success, stores the returned token id.
 */
package app.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tasks.Task
import app.adapters2.AppConfig
import eventlog.EventLogger
import permissions.UserPermissions
import presentation.AppSession
import uk.co.alviro.android.dataclasses.OpaquePaymentCard
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.GooglePayToken
import uk.co.alviro.creditcard.core.repo.SessionRepository

class GoogleWalletManager(
    private val context: Context,
    private val walletRepository: SessionRepository,
    private val userPermissions: UserPermissions,
    private val eventLogger: EventLogger,
    private val appState: AppSession,
    buildConfigInfoProvider: AppConfig
) : GooglePayHandler {
    /**
     * Computed once at construction. Outside PROD, loadWalletTokens skips the token listing.
     */
    private val isNotProd: Boolean = buildConfigInfoProvider.environment != Env.PROD

    /**
     * Stays unset until launchWallet, so calling initializeWallet, refreshWalletState or any fetch
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tapAndPayClient: TapAndPayClient

    override fun initWallet() {
        walletRepository.logout()
    }

    override val isWalletAvailable: Boolean
        get() = userPermissions.isCreditScoreEnabled()

    override fun launchWallet() {
        tapAndPayClient = createTapAndPayClient(context)
        initializeWallet()
    }

    override fun onWalletCancelled() {
        walletRepository.rememberDevice(true)
    }

    override fun onWalletResult(resultCode: Int, data: Intent?) {
        // Cleared before the result code is checked, so the secure flag set by pushProvision is
        // dropped for every result code.
        appState.setScreenSecure(false)

        if (resultCode == Activity.RESULT_OK) {
            @Suppress("TooGenericExceptionCaught")
            try {
                // Only RESULT_OK with the issuer token extra saves a token and refreshes, and any
                // other outcome leaves the repository unchanged.
                data
                    ?.getStringExtra("extra_issuer_token_id")
                    ?.run {
                        walletRepository.setGooglePayToken(GooglePayToken(this))
                        refreshWalletState()
                    }
            } catch (_: Exception) {

            }
        }
    }

    override fun pushProvision(activity: FragmentActivity, opc: OpaquePaymentCard, cardDisplayName: String) {
        // A true answer aborts here, before the screen is marked secure or any request is built.
        if (appState.hasPermission()) {
            logWallet("TokenizePan: Google Pay is already Adding to Google Wallet. Aborting")
            return
        }

        appState.setScreenSecure(true)

        addCardToWallet(activity, opc, cardDisplayName)
    }

    fun initializeWallet() {
        fetchEnvironment()
        refreshWalletState()
        tapAndPayClient.f { retryRefresh() }
    }

    fun refreshWalletState() {
        // A saved issuer token id leads to a status check, and a missing token or id goes straight
        // to the token listing.
        walletRepository.getGooglePayToken()?.issuerTokenId?.let {
            fetchTokenStatus(it)
        } ?: loadWalletTokens()
    }

    fun loadWalletTokens() {
        // Outside PROD this returns before any call, so the listing updates neither the saved
        // token nor the in-wallet flag.
        if (isNotProd) {
            return
        }
        tapAndPayClient.a()
            .addOnCompleteListener(::onTokensFetched)
    }

    fun createTapAndPayClient(context: Context): TapAndPayClient = TapAndPay.getClient(context)

    fun fetchEnvironment() {
        tapAndPayClient.c()
            .addOnCompleteListener(::onEnvironmentFetched)
    }

    // requests the status of the saved token
    private fun fetchTokenStatus(idToken: String) {
        tapAndPayClient.d(3, idToken)
            .addOnCompleteListener(::onTokenStatusFetched)
    }

    override fun addCardToWallet(activity: FragmentActivity, opc: OpaquePaymentCard, cardDisplayName: String) {
        val userAddress = opc.userAddress
        // Each missing address field is passed as an empty string rather than null.
        val address = UserAddress.newBuilder()
            .b(userAddress.address1 ?: "")
            .c(userAddress.address2 ?: "")
            .e(userAddress.countryCode ?: "")
            .f(userAddress.locality ?: "")
            .d(userAddress.administrativeArea ?: "")
            .g(userAddress.name ?: "")
            .h(userAddress.phoneNumber ?: "")
            .i(userAddress.postalCode ?: "")
            .build()

        val tokenizationRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(opc.opc.toByteArray())
            .d(3)
            .f(3)
            .b(cardDisplayName)
            .c(opc.lastFourDigits)
            .setUserAddress(address)
            .build()

        tapAndPayClient.pushTokenize(activity, tokenizationRequest, 1005)
    }

    private fun onEnvironmentFetched(task: Task<String?>) {
        if (task.isSuccessful) {
            logWallet("getEnvironment: ${task.result}")
        } else {
            logWallet("getEnvironment failure: ${task.exception}")
        }
    }

    private fun onTokenStatusFetched(task: Task<TokenStatus>) {

        // On failure both flags become false after the mapped error is logged. Either way, the
        // flags are saved through setLoggedIn and setInWallet before the token listing runs.
        val (isAddedToWallet, isActivated) = if (task.isSuccessful) {
            val tokenStatus = task.result.also {
                logWallet("Token state is ${it.n()}")
            }
            // token state 5 marks the card as added to the wallet
            (tokenStatus.n() == 5) to tokenStatus.v()
        } else {
            val errorMessage = when ((task.exception as ApiException).statusCode) {
                15002 -> "No active wallet"
                15003 -> "Issuer token ID shown does not match any token in the active Wallet"
                15004 -> "The specified token was found but is not in a valid state for the operation to succeed"
                15005 -> "Tokenization failed because the device did not pass the compatibility check "
                15009 -> "The TapAndPay API cannot be called by the current application"

                else -> "Unknown error code. Could not get token status"
            }.also(::logWallet)
            false to false
        }

        logWallet("Saving isInWallet: $isAddedToWallet isSelected: $isActivated")

        walletRepository.setLoggedIn(isActivated)
        walletRepository.setInWallet(isAddedToWallet)

        loadWalletTokens()
    }

    private fun onTokensFetched(task: Task<MutableList<TokenInfo>>) {
        if (task.isSuccessful) {
            // Any returned token marks the card as in the wallet and remembers the device. An
            // empty list or a failed task leaves both flags as they were and never clears them.
            if (task.result.size > 0) {
                walletRepository.setInWallet(true)
                walletRepository.rememberDevice(true)
            }
            // A single token is adopted only when no id is saved or the saved one is
            // MOCK_TOKEN_ID. With two or more tokens the saved id is kept.
            if (task.result.size == 1) {
                val savedTokenId = walletRepository.getGooglePayToken()?.issuerTokenId
                if (savedTokenId == MOCK_TOKEN_ID || savedTokenId == null) {
                    walletRepository.setGooglePayToken(GooglePayToken(task.result.first().issuerTokenId))
                }
            }
        }
    }

    private fun retryRefresh() = refreshWalletState()

    private fun logWallet(message: String) = eventLogger.log(GOOGLE_PAY_TAG, message)

    companion object {
        private const val GOOGLE_PAY_TAG = "Google Wallet"
        private const val MOCK_TOKEN_ID = "Bip-Mock-Token"
    }
}
