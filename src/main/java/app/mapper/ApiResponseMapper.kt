/*
 * Turns the payload of each APIResponse into the app's model types, and builds one outgoing
 * notification-preferences request. Each public method casts response.data to the payload class
 * its call expects, then wraps it, copies fields into a new object, or translates enum values. A
 * payload of another type raises a cast exception, except where a try/catch supplies a fallback
 * (active cards, card numbers, e-statement preference). Private helpers are shared across methods:
 * mapBanners and mapInterstitial for notifications, toMarketingRequestType for the reverse
 * preference mapping, and a comparator for statement dates. The public formatDate serves the
 * credit summary. The class holds no fields, so its methods can be called in any order and on any
 * instance.
 */
package app.mapper

import android.util.Base64
import app.creditcard.model.PasscodeChallenge
import app.creditcard.model.PasscodeMaskChallenge
import app.creditcard.model.PasscodeMetaInfo
import app.model.AccountDetailsModel
import app.model.AccountFullDetailsModel
import app.model.AccountSummaryModel
import app.model.ActionNotification
import app.model.BannerNotification
import app.model.AlveRioSummary
import app.model.AlveRioUserConsent
import app.model.CvvWrapper
import app.model.FasterPayment
import app.model.InterstitialNotification
import app.model.MarketingPreference
import app.model.NotificationPreferences
import app.model.PayOnlineAmount2
import app.model.PaymentStatus
import app.model.PaymentsAmount
import app.model.PaymentsDataModel
import app.model.PendingAuthorisationTransaction
import app.model.StatementSummary
import app.model.WelcomeProgressState
import utils.DateUtils2
import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.BiometricFailureResponseData
import uk.co.alviro.android.dataclasses.CVVData
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.android.dataclasses.CreatePaymentData
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.GetInboxAttachmentFileResponse
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountData
import uk.co.alviro.android.dataclasses.GetPaymentStatusData
import uk.co.alviro.android.dataclasses.MarketingPreferenceEventType
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEvent
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEventType
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponse
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.PasscodeDigitsData
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponse
import uk.co.alviro.android.dataclasses.SpendingCapResponse
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.android.dataclasses.StatementOverview
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.WelcomeProgressData
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentResponse
import uk.co.alviro.android.dataclasses.notifications.BannerData
import uk.co.alviro.android.dataclasses.notifications.BannerResponseData
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponseData
import uk.co.alviro.android.dataclasses.notifications.InterstitialData
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponseData
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.model.data.PayOnlineType
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.model.data.PaymentsType
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.model.data.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Has no constructor arguments or state, so one instance can be reused for every response.
 */
class ApiResponseMapper {

    // ================================================================
    // AUTH
    // ================================================================

    fun toVerifyUsernameResponse(apiResponse: APIResponse): VerifyUsernameResponseData {
        // The cast is unchecked: data of another type, or null data, throws here instead of
        // producing a partial result.
        val data = apiResponse.data as VerifyUsernameResponseData
        // Builds a new object rather than returning data, so that passcodeChallenge can be
        // adjusted. Each index is reduced by one, so [1, 3, 6] becomes [0, 2, 5].
        // toPasscodeRequest applies the same shift, so both passcode paths give indexes on the
        // same base.
        return VerifyUsernameResponseData(
            accessToken = data.accessToken,
            expiresIn = data.expiresIn,
            tokenType = data.tokenType,
            refreshToken = data.refreshToken,
            strongCustomerAuthentication = data.strongCustomerAuthentication,
            mobile = data.mobile,
            landline = data.landline,
            passcodeChallenge = data.passcodeChallenge.map { it - 1 }.toIntArray(),
            passcodeIndexesKey = data.passcodeIndexesKey,
            passcodeLength = data.passcodeLength
        )
    }

    fun toWelcomeProgress(response: APIResponse): WelcomeProgressState {
        // The whole payload is handed to WelcomeProgressState unchanged.
        val data = response.data as WelcomeProgressData
        return WelcomeProgressState(data)
    }

    // ================================================================
    // ACCOUNT
    // ================================================================

    fun toAccountDetails(response: APIResponse): AccountDetailsModel =
        AccountDetailsModel(response.data as AccountDetailsData)

    /**
     * Like toAccountDetails, the payload is wrapped as is. Only the expected payload class
     * differs.
     */
    fun toAccountFullDetails(response: APIResponse): AccountFullDetailsModel =
        AccountFullDetailsModel(response.data as AccountFullDetailsData)

    fun toAccountSummary(response: APIResponse): AccountSummaryModel =
        AccountSummaryModel(response.data as AccountSummaryResponse)

    /**
     * Returns the payload object itself with no wrapping, so the caller shares the instance held
     * by the response.
     */
    fun toSpendingCap(response: APIResponse): SpendingCapResponse =
        response.data as SpendingCapResponse

    // ================================================================
    // CVV
    // ================================================================

    fun toCvv(response: APIResponse): CvvWrapper =
        CvvWrapper(response.data as CVVData)

    // ================================================================
    // NOTIFICATIONS
    // ================================================================

    fun toMarketingPreferences(response: APIResponse): NotificationPreferences {
        // Reads the event list that the loop below turns into a map.
        val events = (response.data as MarketingPreferencesResponse).events
        // Keyed by Type, so two events of the same type leave only the later one's channel flags.
        val map = mutableMapOf<Type, MarketingPreference>()
        events.forEach {
            // The when has no else branch, so a new MarketingPreferenceEventType constant stops
            // compilation until it is mapped here. SPEND_TRANSACTION_ALERTS is the only constant
            // whose name changes, becoming PURCHASE_ALERTS.
            val type = when (it.type) {
                MarketingPreferenceEventType.SPEND_TRANSACTION_ALERTS -> Type.PURCHASE_ALERTS
                MarketingPreferenceEventType.PAYMENT_DUE_ALERTS -> Type.PAYMENT_DUE_ALERTS
                MarketingPreferenceEventType.OVERLIMIT_ALERT -> Type.OVERLIMIT_ALERT
                MarketingPreferenceEventType.MISSED_PAYMENTS_ALERTS -> Type.MISSED_PAYMENTS_ALERTS
                MarketingPreferenceEventType.SPEND_CAP_ALERTS -> Type.SPEND_CAP_ALERTS
                MarketingPreferenceEventType.STATEMENT_ALERTS -> Type.STATEMENT_ALERTS
            }
            map[type] = MarketingPreference(push = it.push, email = it.email, sms = it.sms, inbox = it.inbox)
        }
        // An empty event list yields preferences with an empty map rather than null.
        return NotificationPreferences(map)
    }

    fun toBanners(response: APIResponse): List<BannerNotification> {
        val banners = (response.data as BannerResponseData).banners
        return mapBanners(banners)
    }

    /**
     * Either part may be missing: null banners become an empty list, and a null interstitial stays
     * null in the pair's second slot.
     */
    fun toBannersAndInterstitial(response: APIResponse): Pair<List<BannerNotification>, InterstitialNotification?> {
        val data = response.data as BannersInterstitialResponseData
        val banners = data.banners?.let { mapBanners(it) } ?: emptyList()
        val interstitial = data.interstitial?.let { mapInterstitial(it) }
        return banners to interstitial
    }

    fun toInterstitial(response: APIResponse): InterstitialNotification? {
        // The interstitial is optional; the function returns null when it is absent.
        val apiItem = (response.data as InterstitialResponseData).interstitial
        return apiItem?.let { mapInterstitial(it) }
    }

    // ================================================================
    // PAYMENTS
    // ================================================================

    fun toCreatePaymentResult(response: APIResponse): Pair<String, String> {
        // The pair's order is fixed: first is responseUrl, second is paymentId. Callers
        // destructure by position.
        val data = response.data as CreatePaymentData
        return data.responseUrl to data.paymentId
    }

    fun toPayOnlineSummary(response: APIResponse): FasterPayment {
        // The due date is passed through unchanged. toPaymentsSummary, which reads the same
        // payload class, replaces a null date with an empty string.
        val response1 = response.data as GetPayOnlineAmountData
        return FasterPayment(
            response1.nextPaymentDueDate,
            response1.amounts.map { PayOnlineAmount2(amount = it.amount, type = PayOnlineType.fromString(it.amountType)) })
    }

    fun toPaymentStatus(response: APIResponse): PaymentStatus {
        // The raw status goes through PaymentStatusEnum.fromStatus. Every other field is copied as
        // received.
        val data = response.data as GetPaymentStatusData
        return PaymentStatus(
            data.paymentId,
            PaymentStatusEnum.fromStatus(data.status),
            data.paymentReference,
            data.paymentDate,
            data.amount
        )
    }

    fun toPaymentsSummary(response: APIResponse): PaymentsDataModel {
        // Reads the same payload as toPayOnlineSummary but produces PaymentsAmount and
        // PaymentsType instead of the pay-online types.
        val response1 = response.data as GetPayOnlineAmountData
        return PaymentsDataModel(
            nextPaymentDueDate = response1.nextPaymentDueDate ?: "",
            amounts = response1.amounts.map { PaymentsAmount(amount = it.amount, type = PaymentsType.fromString(it.amountType)) })
    }

    // ================================================================
    // CARDS
    // ================================================================

    fun toActiveCards(response: APIResponse): ActiveCardListData {
        // Any exception, including a failed cast, yields an empty card list. A caller therefore
        // cannot tell a failure apart from an account with no active cards.
        return try {
            (response.data as ActiveCardListResponse).data
        } catch (e: Exception) {
            ActiveCardListData(emptyList())
        }
    }

    fun toCardNumbers(response: APIResponse): CardNumbersDataList {
        // Same fallback as toActiveCards: an error and an empty result look identical to the
        // caller.
        return try {
            (response.data as CardNumberListResponse).data
        } catch (e: Exception) {
            CardNumbersDataList(emptyList())
        }
    }

    // ================================================================
    // STATEMENTS
    // ================================================================

    fun toStatementOverview(apiResponse: APIResponse): StatementSummary {
        val overview = apiResponse.data as StatementOverview
        return StatementSummary(overview)
    }

    fun toStatementDates(apiResponse: APIResponse): List<StatementDateInfo> {
        // Each element is cast one by one, so one element that is not a StatementDate fails the
        // whole call with a cast exception.
        val dates = (apiResponse.data as List<*>).map { it as StatementDate }
        // Sorting happens on the raw StatementDate values before they are wrapped, so the
        // comparator sees occurrenceId directly.
        return dates.sortedWith(StatementDateComparator()).map { StatementDateInfo(it) }
    }

    fun toStatementTransactions(apiResponse: APIResponse): List<StatementTransaction> {
        val transactions = apiResponse.data as List<*>
        // Element order from the response is kept; no sorting is applied.
        return transactions.map { StatementTransaction(it as Transaction) }
    }

    fun toEStatementsPreference(response: APIResponse): EStatementsDeliveryPreference {
        return try {
            // valueOf needs an exact, case-sensitive constant name. Null data becomes the text
            // "null", which valueOf rejects, so the result is unknown.
            EStatementsDeliveryPreference.valueOf(response.data.toString())
        } catch (e: Exception) {
            EStatementsDeliveryPreference.unknown
        }
    }

    // ================================================================
    // PENDING / BIOMETRIC
    // ================================================================

    fun toPendingAuthorisation(response: APIResponse): PendingAuthorisationTransaction? {
        // A response with no pending transaction returns null early; nothing is constructed.
        val pending = (response.data as PendingAuthorisationTransactionsResponse)
            .authorisationPendingTransaction ?: return null
        // Field names change on the way: pan fills cardLastDigits, and amount and amountAsInteger
        // fill the two transactionValue fields.
        return PendingAuthorisationTransaction(
            id = pending.id,
            cardLastDigits = pending.pan,
            merchantName = pending.merchantName,
            transactionValue = pending.amount,
            transactionValueAsInteger = pending.amountAsInteger,
            transactionCurrency = pending.merchantCurrencyCode,
            transactionDate = pending.transactionDateTime
        )
    }

    /**
     * Unwraps the inner data of the failure response and drops the outer object.
     */
    fun toBiometricFailure(apiResponse: APIResponse): BiometricFailureResponseData =
        (apiResponse.data as BiometricFailureResponse).data

    // ================================================================
    // PASSCODE / PREFERENCES
    // ================================================================

    fun toPasscodeRequest(apiResponse: APIResponse): PasscodeChallenge {
        val data = apiResponse.data as PasscodeDigitsData
        // Required indexes are shifted down by one, as in toVerifyUsernameResponse, so [2, 4]
        // becomes [1, 3]. Passcode length and indexes key are carried along in PasscodeMetaInfo.
        return PasscodeChallenge(
            PasscodeMaskChallenge(data.requiredPasscodeIndexes.map { it - 1 }.toIntArray()),
            PasscodeMetaInfo(data.passcodeLength, data.passcodeIndexesKey)
        )
    }

    fun toNotificationPreferencesRequest(
        customerNumber: String,
        notificationPreferences: NotificationPreferences
    ): NotificationPreferencesUpdateRequest {
        // One event is built per map entry, in the map's own iteration order. An empty preferences
        // map sends an empty events list.
        val events = notificationPreferences.preferences.map {
            val type = toMarketingRequestType(it.key)
            MarketingPreferenceRequestEvent(
                type = type,
                push = it.value.push,
                email = it.value.email,
                sms = it.value.sms,
                inbox = it.value.inbox
            )
        }
        // The customer number is not taken from any response; the caller must supply it.
        return NotificationPreferencesUpdateRequest(
            customerNumber = customerNumber,
            events = events
        )
    }

    // ================================================================
    // CREDIT COACH
    // ================================================================

    fun toAlveRioSummary(response: APIResponse): AlveRioSummary {
        val response1 = response.data as AlveRioCreditSummaryWrapper
        // The inner data object carries the score fields; the outer wrapper is dropped.
        val data = response1.data
        // A reportDate that does not match the pattern reaches AlveRioSummary as an empty
        // string, not as an error.
        val formattedDate = formatDate(data.reportDate, "yyyy-MM-dd'T'HH:mm:ss")
        // Only reportDate is reformatted. The scores and reason codes are copied unchanged.
        return AlveRioSummary(
            AlveRioCreditSummaryResponse(
                creditScore = data.creditScore,
                lastCreditScore = data.lastCreditScore,
                reportDate = formattedDate,
                scoreReasonCodes = data.scoreReasonCodes
            )
        )

    }

    fun toAlveRioConsent(response: APIResponse): AlveRioUserConsent {
        return AlveRioUserConsent(response.data as AlveRioUserConsentResponse)
    }

    // ================================================================
    // ATTACHMENTS
    // ================================================================

    /**
     * Returns decoded attachment bytes.
     */
    fun toAttachmentBytes(response: APIResponse, isStatement: Boolean): ByteArray {
        // isStatement selects the payload shape: statements arrive as a bare String, while inbox
        // attachments carry the text in byteContent.
        val contentString = if (isStatement) {
            response.data as String
        } else {
            (response.data as GetInboxAttachmentFileResponse.GetInboxAttachmentFileData).byteContent
        }
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
        // method does not catch it.
        return Base64.decode(contentString, Base64.DEFAULT)
    }

    // ================================================================
    // HELPERS
    // ================================================================

    private fun mapBanners(list: List<BannerData>): List<BannerNotification> {
        // Builds the result in input order and returns a read-only copy, so the caller cannot add
        // to it.
        val finalList = mutableListOf<BannerNotification>()
        list.forEach {
            val id = it.id
            val title = it.title
            val content = it.content
            val isDismissible = it.isDismissible
            // The banner's priority fills the position that BannerNotification receives as its
            // type.
            val type = it.priority
            val action = it.actionLink
            val actionNotification =
                action?.let { ActionNotification(it.order, it.name, it.deepLink) }
            val model =
                BannerNotification(id, title, content, isDismissible, type, actionNotification)
            finalList.add(model)
        }
        return finalList.toList()
    }

    private fun mapInterstitial(apiItem: InterstitialData): InterstitialNotification {
        val id = apiItem.interstitialId
        val title = apiItem.heading
        val subHeading = apiItem.subHeading
        val content = apiItem.content
        // Every action link is mapped, keeping the order the response gives, with its order value
        // copied as is.
        val actionLinks = apiItem.actionLinks.map {
            ActionNotification(
                it.order, it.name, it.deepLink
            )
        }.toList()
        val dismissible = apiItem.isDismissible
        return InterstitialNotification(
            id, title, subHeading, content, actionLinks, dismissible
        )
    }

    /**
     * Reparses input with serverDateFormat and rewrites it as day.month.year. For example,
     * "2023-04-05T10:30:00" with the pattern used in toAlveRioSummary becomes "05.04.2023".
     * Parsing is lenient by default, so out-of-range fields roll over: month 13 in 2023 gives a
     * date in January 2024.
     */
    fun formatDate(input: String, serverDateFormat: String): String {
        var formattedDateString = ""
        try {
            // A new formatter is created on each call because SimpleDateFormat instances are not
            // safe to share across threads.
            val dateFormat = SimpleDateFormat(serverDateFormat, Locale.UK)
            val convertedDate = dateFormat.parse(input)
            // With three y letters the year prints as a full number, so 2023 prints as "2023".
            val sdf = java.text.SimpleDateFormat("dd.MM.yyy", Locale.UK)
            // Read defensively, since the code cannot rely on parse returning non-null. If it is
            // null, the empty result is returned.
            if (convertedDate != null) {
                formattedDateString = sdf.format(convertedDate).uppercase(Locale.UK)
            }

        } catch (e: ParseException) {
        }
        // Only ParseException is caught. A malformed serverDateFormat pattern throws
        // IllegalArgumentException, which reaches the caller.
        return formattedDateString
    }

    /**
     * Reverses the mapping in toMarketingPreferences, so reading preferences and then writing them
     * back keeps each type. PURCHASE_ALERTS returns to SPEND_TRANSACTION_ALERTS.
     */
    private fun toMarketingRequestType(key: Type): MarketingPreferenceRequestEventType =
        when (key) {
            Type.PURCHASE_ALERTS -> MarketingPreferenceRequestEventType.SPEND_TRANSACTION_ALERTS
            Type.SPEND_CAP_ALERTS -> MarketingPreferenceRequestEventType.SPEND_CAP_ALERTS
            Type.STATEMENT_ALERTS -> MarketingPreferenceRequestEventType.STATEMENT_ALERTS
            Type.PAYMENT_DUE_ALERTS -> MarketingPreferenceRequestEventType.PAYMENT_DUE_ALERTS
            Type.MISSED_PAYMENTS_ALERTS -> MarketingPreferenceRequestEventType.MISSED_PAYMENTS_ALERTS
            Type.OVERLIMIT_ALERT -> MarketingPreferenceRequestEventType.OVERLIMIT_ALERT
        }

    // Orders statement dates by occurrence id, descending.
    private class StatementDateComparator : Comparator<StatementDate> {
        override fun compare(o1: StatementDate?, o2: StatementDate?): Int {
            // Passing o2 before o1 reverses whatever order DateUtils2.compareDates defines. The !!
            // throws if the list ever holds a null entry.
            return DateUtils2.compareDates(o2!!.occurrenceId, o1!!.occurrenceId)
        }
    }
}
