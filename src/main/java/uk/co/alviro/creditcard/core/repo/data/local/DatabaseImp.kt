/*
 * Implements LocalDataSource over three stores. An in-memory map of CacheData entries holds
 * fetched account, statement, card, banner and consent models. secureStorage keeps tokens, ids and
 * some flags, and prefsStorage keeps counters, a timestamp and other flags. A cached getter
 * returns its value only when the entry exists, CacheData.isValid() accepts it and the object
 * casts to the expected type; otherwise it returns null, savers overwrite the entry and clearers
 * remove it. Several differently named methods meet on the same preference or secure key, so one
 * method reads what another writes, and clearAll wipes all three stores together.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import app.model.AccountDetailsModel
import app.model.AccountFullDetailsModel
import app.model.AccountSummaryModel
import app.model.BannerNotification
import app.model.CacheAccountDetails
import app.model.CacheData
import app.model.AlveRioSummary
import app.model.AlveRioUserConsent
import app.model.MyCardScreenData
import app.model.PaymentCardHolder
import app.model.StatementSummary
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import kotlinx.coroutines.tasks.await
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.GooglePayToken
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import java.util.Date

/**
 * Each instance starts with its own empty cache map, so two instances never see each other's
 * cached entries, while the prefsStorage and secureStorage passed in may be shared.
 */
class DatabaseImp(
    private val prefsStorage: PreferencesStore,
    private val externalStorage: DownloadsWriter,
    private val secureStorage: SecureStorage
) : LocalDataSource {

    /**
     * Values are stored untyped as CacheData, so every getter casts back with as? and gets null
     * instead of an exception when the type differs. The map lives only as long as this object and
     * is emptied by clearAll.
     */
    private val cache = HashMap<String, CacheData>()

    /**
     * These strings are map keys and secureStorage keys; changing the text of a secureStorage key
     * means values written under the old text are no longer found.
     */
    private val accountDetailsKey = "AccountDetailsKey"
    private val cacheAccountDetailsKey = "CacheAccountDetailsKey"
    private val accountFullDetailsKey = "AccountFullDetailsKey"
    private val accountSummaryKey = "AccountSummaryKey"
    private val bannerNotificationsDataKey = "BannerNotificationsDataKey"
    private val opcDetailsKey = "OPCDetailsKey"
    private val completedApplicantDetailsKey = "CompletedApplicantDetailsKey"
    private val retrievedApplicantLoginKey = "RetrievedApplicantLoginKey"
    private val partialApplicantDetailsKey = "PartialApplicantDetailsKey"
    private val transactionDatesKey = "TransactionDates"
    private val mostRecentTransactionsKey = "MostRecentTransactions"
    private val statementOverviewKey = "StatementOverview"
    private val transactionsKey = "Transactions"

    private val cardActivatedByGooglePayKey = "CardActivatedByGooglePayKey"
    private val wasCardActivatedByGooglePayKey = "WasCardActivatedByGooglePayKey"
    private val cardIsInGooglePayKey = "cardIsInGooglePayKey"
    private val cardIsActiveInGooglePayKey = "cardIsActiveInGooglePayKey"
    private val cardTypeKey = "cardTypeKey"

    private val activeCardsListKey = "activeCardsListKey"

    private val pennyDropSentDateKey = "pennyDropSentDateKey"
    private val pennyDropCodeEnteredKey = "pennyDropCodeEnteredKey"
    private val lastPennyDropSubstateKey = "lastPennyDropSubstateKey"
    private val pennyDropAccountDetailsKey = "pennyDropAccountDetailsKey"

    private val wasAMLPennyDroppedKey = "wasAMLPennyDroppedKey"
    private val isAMLTransactionCodeVerifiedKey = "isAMLTransactionCodeVerifiedKey"
    private val isAMLOTPRequestedKey = "isAMLOTPRequestedKey"
    private val isAMLPhoneNumberVerifiedKey = "isAMLPhoneNumberVerifiedKey"

    // Eligibility Response
    private val eligibilityResponseKey = "eligibilityResponseKey"

    private val applicationReferenceKey = "applicationReferenceKey"
    private val isPasscodeSetKey = "isPasscodeSetKey"
    private val fpPaymentIdKey = "fpPaymentId"
    private val alveRioUserConsentKey = "alveRioUserConsentKey"
    private val alveRioCreditSummaryKey = "alveRioCreditSummaryKey"
    private val alveRioInterstitialShownKey = "alveRioInterstitialShownKey"
    private val dateDismissedGoogleWalletPromptKey = "dateDismissedGoogleWalletPromptKey"
    private val dateDismissedToasterKey = "dateDismissedToasterKey"
    private val orionAccountSummaryTipsKey = "orionAccountSummaryTipsKey"
    private val sessionIdKey = "sessionIdKey"
    private val toasterDismissedSessionIdKey = "toasterDismissedSessionIdKey"
    private val bannerDismissedSessionIdKey = "bannerDismissedSessionIdKey"
    private val recentlyFrozenKey = "recentlyFrozenKey"
    private val nextBipScreenKey = "nextBipScreenKey"
    private val automaticCreditLimitIncreaseKey = "AutomaticCreditLimitIncreaseKey"
    private val creditOfferKey = "CreditOfferKey"

    private val analyticsIdentifierKey = "analyticsIdentifierKey"
    private val optionalCookiesEnabledKey = "optionalCookiesEnabled"

    private val icoConsentDialogShownKey = "icoConsentDialogShown"

    private val myCardScreenDataKey = "myCardScreenDataKey"

    /**
     * Only resets the biometric cancel counter in prefsStorage; clearPasscode increments that
     * counter and getPrefsVersion returns it.
     */
    override fun clearPreferences() {
        prefsStorage.resetBiometricCancelCount()
    }

    /**
     * Reads prefsStorage.isAccountSummaryBannerAnimatedInSession, and setAmlVerified writes
     * through setAccountSummaryBannerAnimatedInSession.
     */
    override fun isFirstLaunch(): Boolean {
        return prefsStorage.isAccountSummaryBannerAnimatedInSession()
    }

    /**
     * Null comes back for a missing entry, one isValid rejects, or a value that is not an
     * AlveRioSummary, so callers must refetch in all three cases.
     */
    override fun getAlveRioSummary(): AlveRioSummary? {
        val cacheData = cache[alveRioCreditSummaryKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? AlveRioSummary
        else
            null
    }

    override fun saveAlveRioSummary(summary: AlveRioSummary) {
        // Threshold 60 is shared with statement dates and user consent, recent transactions use 20
        // and the other cached models 0; CacheData.isValid decides what the threshold means for
        // reads.
        cache[alveRioCreditSummaryKey] = CacheData(summary, 60)
    }

    /**
     * Awaits the Firebase Cloud Messaging registration token; any Exception from getInstance or
     * the task is swallowed and an empty string returned, so callers must treat an empty result as
     * no token.
     */
    override suspend fun getFirebaseInstanceId() = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (ignore: Exception) {
        ""
    }

    /**
     * One list for all statements under a single key, so each save replaces the whole list rather
     * than merging.
     */
    override fun saveStatementDates(data: List<StatementDateInfo>) {
        cache[transactionDatesKey] = CacheData(
            data = data,
            threshold = 60
        )
    }

    /**
     * Reads prefsStorage.isAccountSummaryBannerScrolled, and setRecentlyFrozen writes through
     * setAccountSummaryBannerScrolled.
     */
    override fun isNotificationsEnabled(): Boolean {
        return prefsStorage.isAccountSummaryBannerScrolled()
    }

    override fun setPasscodeSet(isPasscodeSet: Boolean) {
        // Writes through setAlveRioStepsFirstTimeVisit, which isSessionActive reads back through
        // isAlveRioStepsFirstTimeVisit.
        prefsStorage.setAlveRioStepsFirstTimeVisit(isPasscodeSet)
    }

    override fun setLastSyncTime(timeStamp: Long) {
        // The Long is stored and returned by getLastSyncTime exactly as passed, so its units are
        // whatever the caller uses.
        prefsStorage.setBackgroundTimestamp(timeStamp)
    }

    /**
     * Replaces any earlier full details; clearAccountFullDetails removes only this map entry.
     */
    override fun saveAccountFullDetails(data: AccountFullDetailsModel) {
        cache[accountFullDetailsKey] = CacheData(
            data = data,
            threshold = 0
        )
    }

    override fun getMostRecentTransactions(): List<StatementTransaction>? {
        val cacheData = cache[mostRecentTransactionsKey]
        return if (cacheData != null && cacheData.isValid())
            // as? on a generic List checks only that the value is a List because element types are
            // erased at runtime, so a list holding other elements passes here and fails later when
            // an element is used.
            cacheData.data as? List<StatementTransaction>
        else
            null
    }

    override suspend fun saveFile(filename: String, data: ByteArray) {
        // Suspends while externalStorage writes the bytes to Downloads under the given filename.
        externalStorage.saveToDownloads(filename, data)
    }

    override fun setGooglePromptDismissed(isGooglePromptDismissed: Boolean) {
        // Writes under cardIsActiveInGooglePayKey; isCardActiveInGooglePay reads
        // cardIsInGooglePayKey instead, the key setCardInGooglePay writes.
        secureStorage.putBoolean(cardIsActiveInGooglePayKey, isGooglePromptDismissed)
    }

    /**
     * The key is built per statement, so statementId "42" gives "StatementOverview_42" and
     * overviews for different statements sit side by side; only clearAll removes them.
     */
    override fun saveStatementOverview(statementId: String, data: StatementSummary) {
        cache[statementOverviewKey+"_"+statementId] = CacheData(
            data = data,
            threshold = 0
        )
    }

    /**
     * Reads the JSON text under cardTypeKey with InterceptorFactory.toggleEnabled() called just
     * before and just after the read, then parses it with a new Moshi adapter. A parse exception
     * is logged at DEBUG through secureStorage.analytics and gives null, as does a missing value.
     */
    override fun getCardType(): CardType? {
        InterceptorFactory.toggleEnabled()
        // Nothing stored means no card type
        val savedCardType = secureStorage.getString(cardTypeKey)
        InterceptorFactory.toggleEnabled()
        if (savedCardType == null) return null
        return try {
            Moshi.Builder().build().adapter(CardType::class.java).fromJson(savedCardType)
        } catch (e: Exception) {
            secureStorage.analytics.logToConsole(LogType.DEBUG, "Error deserializing $savedCardType")
            null
        }
    }

    override fun setCardActivatedByGooglePay(isCardActivatedByGooglePay: Boolean) {
        // Writes through prefsStorage.setAlveRioBannerAnimatedInSession, which isOpcPending reads
        // back through isAlveRioBannerAnimatedInSession.
        prefsStorage.setAlveRioBannerAnimatedInSession(isCardActivatedByGooglePay)
    }

    /**
     * Null after clearAccountDetails or clearAll, and also whenever isValid rejects the
     * threshold-0 entry written by saveAccountDetails.
     */
    override fun getAccountDetails(): AccountDetailsModel? {
        val cacheData = cache[accountDetailsKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? AccountDetailsModel
        else
            null
    }

    override fun setCardInGooglePay(isCardInGooglePay: Boolean) {
        // Stored under cardIsInGooglePayKey, which isCardActiveInGooglePay reads, not
        // isCardInGooglePay.
        secureStorage.putBoolean(cardIsInGooglePayKey, isCardInGooglePay)
    }

    override fun saveAccountDetails(data: AccountDetailsModel) {
        cache[accountDetailsKey] = CacheData(
            data = data,
            threshold = 0
        )
    }

    override fun isCardInGooglePay(): Boolean {
        // Reads prefsStorage.isDeviceBound, the flag clearBannerNotifications sets through
        // markDeviceBound.
        return prefsStorage.isDeviceBound()
    }

    /**
     * Stored under fpPaymentIdKey and read back by getPennyDropCode.
     */
    override fun saveFpPaymentId(id: String) { secureStorage.putString(fpPaymentIdKey, id) }

    /**
     * Only ever writes true; the flag is removed again only when clearAll clears secureStorage.
     */
    override fun setAlveRioInterstitialShown() {
        secureStorage.putBoolean(alveRioInterstitialShownKey, true)
    }

    override fun getActiveCards(): ActiveCardListData? {
        val cacheData = cache[activeCardsListKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? ActiveCardListData
        else
            null
    }

    /**
     * Filled by saveBannerNotifications and removed by clearBanner; clearBannerNotifications
     * leaves this entry in place.
     */
    override fun getBannerNotifications(): List<BannerNotification>? {
        val cacheData = cache[bannerNotificationsDataKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? List<BannerNotification>
        else
            null
    }

    override fun saveAccountSummary(data: AccountSummaryModel) {
        cache[accountSummaryKey] = CacheData(
            data = data,
            threshold = 0
        )
    }

    /**
     * Reads the issuer token id saveRegistrationToken stored under cardActivatedByGooglePayKey;
     * both a missing and an empty string give null, so a token saved with an empty id reads back
     * as null.
     */
    override fun getApplicationReference(): GooglePayToken? {
        val result = secureStorage.getString(cardActivatedByGooglePayKey)
        if (result.isNullOrEmpty()) return null
        return GooglePayToken(result)
    }

    override fun getMyCardScreenData(): MyCardScreenData? {
        val cacheData = cache[myCardScreenDataKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? MyCardScreenData
        else
            null
    }

    override fun clearAccountFullDetails() {
        // Removes only the in-memory entry; nothing in prefsStorage or secureStorage changes.
        cache.remove(accountFullDetailsKey)
    }

    override fun clearPasscode() {
        // Each call adds one to the biometric cancel counter that getPrefsVersion returns and
        // clearPreferences resets.
        prefsStorage.incrementBiometricCancelCount()
    }

    override fun clearActiveCards() {
        cache.remove(activeCardsListKey)
    }

    override fun clearOpcDetails() {
        cache.remove(opcDetailsKey)
    }

    override fun saveSessionId(sessionId: String) {
        secureStorage.putString(sessionIdKey, sessionId)
    }

    /**
     * One entry per occurrence, keyed like "Transactions_" plus occurrenceId; no clear method
     * removes these apart from clearAll.
     */
    override fun saveTransactions(occurrenceId: String, data: List<StatementTransaction>) {
        cache[transactionsKey+"_"+occurrenceId] = CacheData(
            data = data,
            threshold = 0
        )
    }

    /**
     * The key must be built exactly as saveStatementOverview builds it, or the lookup misses and
     * returns null.
     */
    override fun getStatementOverview(statementId: String): StatementSummary? {
        val cacheData = cache[statementOverviewKey+"_"+statementId]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? StatementSummary
        else
            null
    }

    override fun getAccountFullDetails(): AccountFullDetailsModel? {
        val cacheData = cache[accountFullDetailsKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? AccountFullDetailsModel
        else
            null
    }

    override fun clearAccountSummary() {
        cache.remove(accountSummaryKey)
    }

    override fun setOptionalCookiesEnabled(enabled: Boolean) {
        // Writes through prefsStorage.setAlveRioBannerScrolled, which isPennyDropSent reads back;
        // this is separate from setOptionalCookiesEnabledState, which writes cache and secure
        // storage.
        prefsStorage.setAlveRioBannerScrolled(enabled)
    }

    /**
     * Writes the same value twice under one key: a threshold-0 cache entry lost when this object
     * goes or clearAll runs, and a secureStorage boolean removed by clearAll.
     */
    override fun setOptionalCookiesEnabledState(state: Boolean) {
        cache[optionalCookiesEnabledKey] = CacheData(state, 0)
        secureStorage.putBoolean(optionalCookiesEnabledKey, state)
    }

    override fun getLastSyncTime(): Long {
        return prefsStorage.getBackgroundTimestamp()
    }

    override fun saveMostRecentTransactions(data: List<StatementTransaction>) {
        // Threshold 20 differs from the 60 used for statement dates, so the two lists can stop
        // being returned at different times.
        cache[mostRecentTransactionsKey] = CacheData(
            data = data,
            threshold = 20
        )
    }

    override fun getTransactions(occurrenceId: String): List<StatementTransaction>? {
        val cacheData = cache[transactionsKey+"_"+occurrenceId]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? List<StatementTransaction>
        else
            null
    }

    override fun clearAccountDetails() {
        cache.remove(accountDetailsKey)
    }

    /**
     * Calls prefsStorage.markDeviceBound and leaves the cached banner list alone; clearBanner is
     * what removes that entry, and isCardInGooglePay reads the flag set here.
     */
    override fun clearBannerNotifications() {
        prefsStorage.markDeviceBound()
    }

    override fun getCacheAccountDetails(): CacheAccountDetails? {
        val cacheData = cache[cacheAccountDetailsKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? CacheAccountDetails
        else
            null
    }

    override fun saveMyCardScreenData(data: MyCardScreenData) {
        cache[myCardScreenDataKey] = CacheData(
            data = data,
            threshold = 0
        )
    }

    override fun isPennyDropSent(): Boolean {
        // Reads prefsStorage.isAlveRioBannerScrolled, the flag setOptionalCookiesEnabled writes.
        return prefsStorage.isAlveRioBannerScrolled()
    }

    override fun isOpcPending(): Boolean {
        // Reads prefsStorage.isAlveRioBannerAnimatedInSession, the flag
        // setCardActivatedByGooglePay writes.
        return prefsStorage.isAlveRioBannerAnimatedInSession()
    }

    override fun getOpcDetails(): PaymentCardHolder? {
        val cacheData = cache[opcDetailsKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? PaymentCardHolder
        else
            null
    }

    override fun setRecentlyFrozen(isRecentlyFrozen: Boolean) {
        // Writes through setAccountSummaryBannerScrolled, which isNotificationsEnabled reads back.
        prefsStorage.setAccountSummaryBannerScrolled(isRecentlyFrozen)
    }

    override fun getStatementDates(): List<StatementDateInfo>? {
        val cacheData = cache[transactionDatesKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? List<StatementDateInfo>
        else
            null
    }

    /**
     * Removes only the cached banner list; the device-bound flag set by clearBannerNotifications
     * stays.
     */
    override fun clearBanner() {
        cache.remove(bannerNotificationsDataKey)
    }

    /**
     * Threshold 60, the same as the AlveRio summary.
     */
    override fun saveAlveRioUserConsent(consent: AlveRioUserConsent) {
        cache[alveRioUserConsentKey] = CacheData(
            data = consent,
            threshold = 60
        )
    }

    /**
     * Clears prefsStorage, then the cache map, then secureStorage; if an earlier step throws, the
     * later stores keep their data.
     */
    override fun clearAll() {
        prefsStorage.clearAll()
        cache.clear()
        secureStorage.clear()
    }

    /**
     * Kept in both the cache map and secureStorage under the same key, as
     * setOptionalCookiesEnabledState does.
     */
    override fun setIcoConsentDialogShown(shown: Boolean) {
        cache[icoConsentDialogShownKey] = CacheData(shown, 0)
        secureStorage.putBoolean(icoConsentDialogShownKey, shown)
    }

    override fun isSessionActive(): Boolean {
        // Reads isAlveRioStepsFirstTimeVisit, the flag setPasscodeSet writes.
        return prefsStorage.isAlveRioStepsFirstTimeVisit()
    }

    override fun saveRegistrationToken(token: GooglePayToken) {
        // Stores only token.issuerTokenId, so getApplicationReference rebuilds a GooglePayToken
        // from that single string.
        secureStorage.putString(cardActivatedByGooglePayKey, token.issuerTokenId)
    }

    override fun getPrefsVersion(): Int {
        // Returns the biometric cancel counter that clearPasscode increments and clearPreferences
        // resets.
        return prefsStorage.getBiometricCancelCount()
    }

    override fun saveBannerNotifications(list: List<BannerNotification>) {
        cache[bannerNotificationsDataKey] = CacheData(
            data = list,
            threshold = 0
        )
    }

    override fun getDateDismissedToaster(): Date? {
        // Reads the date under dateDismissedGoogleWalletPromptKey, not under
        // dateDismissedToasterKey.
        return secureStorage.getDate(dateDismissedGoogleWalletPromptKey)
    }

    override fun saveActiveCards(activeCardsList: ActiveCardListData) {
        cache[activeCardsListKey] = CacheData(
            data = activeCardsList,
            threshold = 0
        )
    }

    override fun clearAlveRio() {
        // Only increments a prefs counter once per call; no cached AlveRio summary or consent
        // entry is removed.
        prefsStorage.incrementLoginCount()
    }

    /**
     * Returns the id saveFpPaymentId stored, or an empty string when none is stored, so the result
     * is never null.
     */
    override fun getPennyDropCode(): String { return secureStorage.getString(fpPaymentIdKey) ?: "" }

    override fun clearMyCardScreenData() {
        cache.remove(myCardScreenDataKey)
    }

    override fun getAccountSummary(): AccountSummaryModel? {
        val cacheData = cache[accountSummaryKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? AccountSummaryModel
        else
            null
    }

    override fun getCardTypeCode(): Int {
        // Returns prefsStorage.getGoogleWalletPromptCount; it is unrelated to the JSON that
        // getCardType parses.
        return prefsStorage.getGoogleWalletPromptCount()
    }

    /**
     * Stored under its own key, apart from the prefs flag setCardActivatedByGooglePay writes.
     */
    override fun setWasCardActivatedByGooglePay(wasCardActivatedByGooglePay: Boolean) {
        secureStorage.putBoolean(wasCardActivatedByGooglePayKey, wasCardActivatedByGooglePay)
    }

    override fun getPasscodeAttempts(): Int {
        // Returns the login count that clearAlveRio increments.
        return prefsStorage.getLoginCount()
    }

    override fun getAlveRioUserConsent(): AlveRioUserConsent? {
        val cacheData = cache[alveRioUserConsentKey]
        return if (cacheData != null && cacheData.isValid())
            cacheData.data as? AlveRioUserConsent
        else
            null
    }

    override fun isCardActiveInGooglePay(): Boolean {
        // Reads cardIsInGooglePayKey, the key setCardInGooglePay writes; when nothing is stored,
        // the result is whatever secureStorage.getBoolean returns for a missing key.
        return secureStorage.getBoolean(cardIsInGooglePayKey)
    }

    override fun saveOpcDetails(data: PaymentCardHolder) {
        cache[opcDetailsKey] = CacheData(
            data = data,
            threshold = 0
        )
    }

    override fun setAmlVerified(amlVerified: Boolean) {
        // Writes through setAccountSummaryBannerAnimatedInSession, which isFirstLaunch reads back.
        prefsStorage.setAccountSummaryBannerAnimatedInSession(amlVerified)
    }

    override fun saveCacheAccountDetails(data: CacheAccountDetails) {
        cache[cacheAccountDetailsKey] = CacheData(
            data = data,
            threshold = 0
        )
    }
}
