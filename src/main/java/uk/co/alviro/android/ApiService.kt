/*
 * Declares the operations the app runs against the mobile API, plus local session and device
 * helpers. Most operations are suspend functions returning an APIResponse, so they must be called
 * from a coroutine or another suspend function. clearLocalData, clearSession, getDeviceDetails2,
 * getEncodedAuthToken, configure, isLoggedIn and hasStoredSession are plain functions that need no
 * coroutine. Many calls take a typed request object from the dataclasses package, while a few take
 * raw String ids.
 */
package uk.co.alviro.android

import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.Logger
import uk.co.alviro.auth.RefreshClient
import uk.co.alviro.auth.sessionrepository.Session

/**
 * An implementation also has to act as RefreshClient and Logger. Most calls return an
 * APIResponse; fetchAuthCode returns a String, and registerFcmToken returns nothing.
 */
interface ApiService : RefreshClient, Logger {
    /**
     * Neither clear call suspends or takes arguments, and both return Unit, so callers get no
     * result to check.
     */
    fun clearLocalData()
    fun clearSession()
    /**
     * getAccountDetails, getAccountFullDetails and fetchAccountDetails all take no arguments and
     * return an APIResponse, so only the name tells them apart here.
     */
    suspend fun getAccountDetails(): APIResponse
    suspend fun getAccountFullDetails(): APIResponse
    suspend fun fetchCreditLimit(): APIResponse
    suspend fun getStatementDeliveryPreferences(): APIResponse
    suspend fun fetchAccountDetails(): APIResponse
    suspend fun validateUsernameForLogin(username: String): APIResponse
    suspend fun requestEmailVerification(email: String): APIResponse
    suspend fun requestPhoneVerification(phone: String): APIResponse
    suspend fun registerFcmToken(fcmToken: String)
    /**
     * signInBiometric, signInByTokenPasscode and verifyPasscodeOtp each take an FCM token string,
     * the same kind of value registerFcmToken takes.
     */
    suspend fun signInBiometric(fcmToken: String): APIResponse
    suspend fun getInboxAttachmentFile(inboxAttachmentRequest: InboxAttachmentRequest): APIResponse
    suspend fun getPasscodeChallengeStepUp(): APIResponse
    suspend fun validateDeviceBinding(): APIResponse
    suspend fun getBannersInterstitial(): APIResponse
    /**
     * Consent is passed as a Boolean here, while registerAlveRioUser and unregisterAlveRioUser
     * take no arguments.
     */
    suspend fun updateAlveRioRegistration(consent: Boolean): APIResponse
    suspend fun updateNotificationPreferences(updateRequest: NotificationPreferencesUpdateRequest): APIResponse
    suspend fun getCardNumbers(): APIResponse
    suspend fun getCVV(): APIResponse
    suspend fun updateStatementDeliveryPreferences(deliveryOption: UpdateStatementsDeliveryRequest): APIResponse
    suspend fun fetchTransactions(): APIResponse
    suspend fun getPaymentStatus(paymentId: String): APIResponse
    suspend fun getStatementDates(): APIResponse
    suspend fun deleteDirectDebit(): APIResponse
    suspend fun fetchDirectDebits(): APIResponse
    /**
     * updateDirectDebit and validateDirectDebit take separate data types, and deleteDirectDebit
     * takes none.
     */
    suspend fun updateDirectDebit(updateDirectDebitData: UpdateDirectDebitData): APIResponse
    suspend fun validateDirectDebit(validateDirectDebitData: ValidateDirectDebitData): APIResponse
    /**
     * Returns DeviceDetails without suspending. ApiClientFactory reads the same type to fill its
     * X-App device headers.
     */
    fun getDeviceDetails2(): DeviceDetails
    suspend fun getPasscodeDigits(): APIResponse
    suspend fun fetchCards(): APIResponse
    suspend fun getBanners(): APIResponse
    /**
     * Freezing and unfreezing take the same request type, so the method that is called chooses the
     * action, not the payload type.
     */
    suspend fun freezeCard(cardFreezeRequest: CardFreezeUnfreezeRequest): APIResponse
    suspend fun unfreezeCard(cardUnfreezeRequest: CardFreezeUnfreezeRequest): APIResponse
    suspend fun makeCardDefault(makeCardDefaultRequestData: MakeCardDefaultRequestData): APIResponse
    suspend fun deleteSavedCard(deleteSavedCardRequestData: DeleteSavedCardRequestData): APIResponse
    suspend fun getUnstatementedTransactions(): APIResponse
    suspend fun setSpendCap(setSpendCapRequest: SetSpendCapRequest): APIResponse
    suspend fun signInByTokenPasscode(fcmToken: String, passcodeInput: PasscodeInput): APIResponse
    suspend fun verifyPendingAuthorisationTransaction(
        verifyPendingAuthorisationTransactionRequest: VerifyPendingAuthorisationTransactionRequest
    ): APIResponse
    suspend fun unregisterAlveRioUser(): APIResponse
    suspend fun getStatementOverview(statementId: String): APIResponse
    suspend fun downloadStatement(statementId: String): APIResponse
    suspend fun fetchStatements(): APIResponse
    suspend fun requestChatAuthCode(chatRequest: ChatAuthCodeRequest): APIResponse
    suspend fun fetchAccountStatus(): APIResponse
    suspend fun dismissNotification(id: String): APIResponse
    suspend fun activateCard(cardActivationRequest: CardActivationRequest): APIResponse
    suspend fun registerAlveRioUser(): APIResponse
    suspend fun getCreditSummary(): APIResponse
    suspend fun updateMarketingPreferences(request: MarketingPreferencesRequest): APIResponse
    suspend fun getPendingAuthorisationTransactions(): APIResponse
    suspend fun setPasscode(passcodeInput: PasscodeInput): APIResponse
    /**
     * Unlike the other fetch calls, this returns a nullable Session rather than an APIResponse, so
     * callers must handle null.
     */
    suspend fun fetchSession(): Session?
    suspend fun getInterstitial(): APIResponse
    suspend fun markMessageAsRead(documentId: String): APIResponse
    suspend fun fetchBalance(): APIResponse
    /**
     * Both amount and currencyId are Strings, so this signature does not check numbers or
     * currencies.
     */
    suspend fun createPayment(amount: String, currencyId: String): APIResponse
    suspend fun getSummary(): APIResponse
    suspend fun getCreditViewUrl(page: AlveRioPage): APIResponse
    suspend fun fetchAlerts(): APIResponse
    suspend fun updateNotificationStatus(status: Boolean): APIResponse
    /**
     * Both statement transaction calls take the same occurenceId string and return an APIResponse.
     */
    suspend fun getTransactionsFromStatement(occurenceId: String): APIResponse
    suspend fun getTransactionsWithCO2FromStatement(occurenceId: String): APIResponse
    suspend fun updateWidget(singleWidget: SingleWidget): APIResponse
    suspend fun fetchAuthCode(useFirstStepToken: Boolean): String
    /**
     * fetchAuthCode just above returns a String rather than a response.
     */
    suspend fun getActiveCardList(): APIResponse
    suspend fun bindDevice(deviceInfo: BindDeviceInfo): APIResponse
    suspend fun verifyPasscodeOtp(
        fcmToken: String,
        passcodeOtpInput: PasscodeOtpInput
    ): APIResponse
    /**
     * The idempotency key may be null. postPaymentForSession takes the same pair of a session id
     * and a nullable key.
     */
    suspend fun endSession(sessionId: String, idempotencyKey: String?): APIResponse
    suspend fun login(user: UserCredentials): APIResponse
    /**
     * Returns the encoded token as a String without suspending.
     */
    fun getEncodedAuthToken(): String
    suspend fun getSavedCards(): APIResponse
    /**
     * mapiHeaders has the same nullable map type as in ApiClientFactory.createClient, where null
     * means no testing interceptor is added.
     */
    fun configure(baseUrl: String, mapiHeaders: Map<String, String>?)
    /**
     * isLoggedIn and hasStoredSession are separate checks, and neither suspends.
     */
    fun isLoggedIn(): Boolean
    fun hasStoredSession(): Boolean
    suspend fun postPayment(postPaymentRequestData: PostPaymentRequestData): APIResponse
    /**
     * Adds an explicit session id and an optional idempotency key to postPayment, and both come
     * before the payment data.
     */
    suspend fun postPaymentForSession(
        sessionId: String,
        idempotencyKey: String?,
        postPaymentRequestData: PostPaymentRequestData
    ): APIResponse
    /**
     * resendOtp and sendOtp take separate request types rather than one shared type.
     */
    suspend fun resendOtp(resendOTPRequestData: ResendOTPRequestData): APIResponse
    suspend fun sendOtp(sendOTPRequestData: SendOTPRequestData): APIResponse
    /**
     * updateBiometricFailure and reportBiometricFailure take the same BiometricFailureData type
     * and both return an APIResponse.
     */
    suspend fun updateBiometricFailure(
        biometricFailureData: BiometricFailureData
    ): APIResponse
    suspend fun reportBiometricFailure(
        biometricFailureData: BiometricFailureData
    ): APIResponse

}
