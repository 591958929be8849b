/*
 * Defines the local storage contract: cached server models with get, save and clear calls, flags
 * and counters, tokens and ids, a file writer and the messaging token. Cached-model getters return
 * nullable values, so null means nothing usable is held and the caller must fetch again. Only
 * saveFile and getFirebaseInstanceId suspend, so the rest can be called from plain code.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import app.model.AccountDetailsModel
import app.model.AccountFullDetailsModel
import app.model.AccountSummaryModel
import app.model.BannerNotification
import app.model.CacheAccountDetails
import app.model.AlveRioSummary
import app.model.AlveRioUserConsent
import app.model.MyCardScreenData
import app.model.PaymentCardHolder
import app.model.StatementSummary
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.GooglePayToken
import java.util.Date

/**
 * DatabaseImp in this document implements it; there, cached-model getters use an in-memory map,
 * while flags, counters and tokens live in preferences or secure storage.
 */
interface LocalDataSource {

    fun isFirstLaunch():Boolean
    fun setRecentlyFrozen(isRecentlyFrozen: Boolean)
    suspend fun saveFile(filename: String, data: ByteArray)

    /**
     * A token given to saveRegistrationToken comes back from getApplicationReference; in
     * DatabaseImp only its issuerTokenId survives the round trip.
     */
    fun getApplicationReference(): GooglePayToken?
    fun saveRegistrationToken(token: GooglePayToken)

    /**
     * In DatabaseImp this wipes preferences, the cache and secure storage together.
     */
    fun clearAll()

    fun getOpcDetails(): PaymentCardHolder?
    fun saveOpcDetails(data: PaymentCardHolder)

    fun getAccountDetails(): AccountDetailsModel?
    fun saveAccountDetails(data: AccountDetailsModel)

    fun clearAccountDetails()

    fun getCacheAccountDetails(): CacheAccountDetails?
    fun saveCacheAccountDetails(data: CacheAccountDetails)

    fun getAccountFullDetails(): AccountFullDetailsModel?
    fun saveAccountFullDetails(data: AccountFullDetailsModel)

    fun clearAccountFullDetails()

    fun getAccountSummary(): AccountSummaryModel?
    fun saveAccountSummary(data: AccountSummaryModel)

    fun clearAccountSummary()

    fun getMyCardScreenData(): MyCardScreenData?
    fun saveMyCardScreenData(data: MyCardScreenData)
    fun clearMyCardScreenData()

    fun getActiveCards(): ActiveCardListData?
    fun saveActiveCards(activeCardsList: ActiveCardListData)

    fun clearActiveCards()

    fun getCardType(): CardType?

    fun setGooglePromptDismissed(isGooglePromptDismissed: Boolean)
    fun setCardActivatedByGooglePay(isCardActivatedByGooglePay: Boolean)
    fun setWasCardActivatedByGooglePay(wasCardActivatedByGooglePay: Boolean)

    fun isCardActiveInGooglePay():Boolean
    fun isCardInGooglePay():Boolean
    fun setCardInGooglePay(isCardInGooglePay: Boolean)

    fun setPasscodeSet(isPasscodeSet: Boolean)

    fun getStatementDates(): List<StatementDateInfo>?
    fun saveStatementDates(data: List<StatementDateInfo>)

    fun getMostRecentTransactions(): List<StatementTransaction>?
    fun saveMostRecentTransactions(data: List<StatementTransaction>)

    /**
     * Keyed per occurrenceId, so saving one occurrence's list does not replace another's.
     */
    fun getTransactions(occurrenceId: String): List<StatementTransaction>?
    fun saveTransactions(occurrenceId: String, data: List<StatementTransaction>)
    fun saveFpPaymentId(id: String)
    /**
     * Non-null, so an implementation must return something even when no id was saved; DatabaseImp
     * returns an empty string.
     */
    fun getPennyDropCode(): String
    fun isNotificationsEnabled(): Boolean
    suspend fun getFirebaseInstanceId(): String

    fun setOptionalCookiesEnabledState(state: Boolean)

    fun getAlveRioUserConsent(): AlveRioUserConsent?
    fun saveAlveRioUserConsent(consent: AlveRioUserConsent)

    fun getAlveRioSummary(): AlveRioSummary?
    fun saveAlveRioSummary(summary: AlveRioSummary)

    fun setAlveRioInterstitialShown()
    fun setOptionalCookiesEnabled(enabled: Boolean)

    /**
     * Keyed per statementId, like transactions are keyed per occurrence.
     */
    fun getStatementOverview(statementId: String): StatementSummary?
    fun saveStatementOverview(statementId: String, data: StatementSummary)

    fun getDateDismissedToaster(): Date?

    fun setIcoConsentDialogShown(shown: Boolean)

    fun isSessionActive(): Boolean

    fun saveSessionId(sessionId: String)
    fun getPrefsVersion(): Int

    fun getPasscodeAttempts(): Int

    fun clearPasscode()

    fun isOpcPending(): Boolean

    fun isPennyDropSent(): Boolean

    fun clearOpcDetails()

    fun setAmlVerified(amlVerified: Boolean)

    fun clearAlveRio()

    fun getCardTypeCode(): Int

    /**
     * DatabaseImp stores and returns the Long unchanged, so both sides must agree on its units.
     */
    fun getLastSyncTime(): Long
    fun setLastSyncTime(timeStamp: Long)

    /**
     * In DatabaseImp, clearBanner drops the cached list, while clearBannerNotifications only sets
     * a preference flag.
     */
    fun saveBannerNotifications(list: List<BannerNotification>)
    fun getBannerNotifications(): List<BannerNotification>?
    fun clearBanner()
    fun clearBannerNotifications()

    fun clearPreferences()
}
