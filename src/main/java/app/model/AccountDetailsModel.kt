/*
 * Wraps an AccountDetailsData record and turns its fields into values ready for display, mostly
 * through getters that read the wrapped record again on each access. Amount fields are divided by
 * 100 into doubles, and a missing amount reads as 0.0. Missing flags default to false, except
 * isOwnBrand, which defaults to true. The two unread-count flags at the end are computed once at
 * construction, so they do not follow later changes to the record. isPaymentStatusCodeMatch reads
 * orgAndLogo and checks the pair against a fixed table.
 */
package app.model

import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.parsePercentage

class AccountDetailsModel(val accountDetails: AccountDetailsData) {
    val customerMobileTelephone: String?
        get() = accountDetails.customer.mobileTelephone

    /**
     * Example: a nextMinimumPayment of 2550 gives 25.5 and a null gives 0.0; every amount getter
     * below follows the same divide-by-100 pattern.
     */
    val nextMinimumPaymentAmount: Double
        get() = (accountDetails.nextMinimumPayment?.toDouble() ?: 0.0) / 100


    /**
     * A missing org or logo becomes an empty string, which matches no entry in
     * isPaymentStatusCodeMatch, so the result there is false.
     */
    val orgAndLogo: Pair<String, String>
        get() {
            return Pair(accountDetails.org ?: "", accountDetails.logo ?: "")
        }

    val paymentDueDate: String?
        get() = accountDetails.paymentDueDate

    val paymentRequestedAmount: Double
        get() = (accountDetails.paymentRequested?.toDouble() ?: 0.0) / 100


    val previousBrand: String?
        get() = accountDetails.previousBrand

    val recommendedExtraPaymentAmount: Double
        get() = (accountDetails.recommendedExtraPayment?.toDouble() ?: 0.0) / 100


    val totalCashbackAmount: Double
        get() = (accountDetails.totalCashback?.toDouble() ?: 0.0) / 100


    /**
     * A null balance counts as zero, and any non-zero value, negative included, makes this false.
     */
    val isNoInstalmentBalance: Boolean
        get() = (accountDetails.totalInstalmentBalance?.toInt() ?: 0) == 0

    /**
     * True only when the org is one of the listed keys and the logo is in that org's own list; for
     * example, org "731" with logo "505" gives false because 731 allows only "500" and "501", and
     * any unlisted org gives false.
     */
    fun isPaymentStatusCodeMatch(): Boolean {
        val pair = orgAndLogo
        // Known org/logo combinations that match
        return when (pair.first) {
            "110" -> pair.second in listOf("500", "550", "600")
            "391" -> pair.second in listOf("500", "505", "510", "515", "520", "525")
            "392" -> pair.second in listOf("400", "500", "505", "590", "595")
            "730" -> pair.second in listOf("500", "501", "505")
            "731" -> pair.second in listOf("500", "501")
            "732" -> pair.second in listOf("510", "511", "515", "516", "521", "526", "531", "535", "536", "540", "541", "545", "546")
            "733" -> pair.second in listOf("500", "501", "505")
            "735" -> pair.second in listOf("501", "511", "520", "521")
            "736" -> pair.second in listOf("501", "511")
            "797" -> pair.second == "600"
            else -> false
        }
    }

    /**
     * A null apr returns 0.0 without calling parsePercentage.
     */
    val apr: Double
        get() {
            val apr = accountDetails.productDetails.apr
            return apr?.parsePercentage() ?: 0.0
        }

    val availableToSpendAmount: Double
        get() = (accountDetails.availableToSpend?.toDouble() ?: 0.0) / 100


    val currentBalanceAmount: Double
        get() = (accountDetails.currentBalance?.toDouble() ?: 0.0) / 100


    val currentBalanceRealTimeAmount: Double
        get() = (accountDetails.currentBalanceRealTime?.toDouble() ?: 0.0) / 100


    val boostAmount: Int?
        get() = accountDetails.boostAmount

    val carriedOverAmount: Double
        get() = (accountDetails.carriedOver?.toDouble() ?: 0.0) / 100


    val creditLimitAmount: Double
        get() = (accountDetails.creditLimit?.toDouble() ?: 0.0) / 100


    val customerNumber: String?
        get() = accountDetails.customer.customerNumber

    val earnedSinceLastStatementAmount: Double
        get() = (accountDetails.earnedSinceLastStatement?.toDouble() ?: 0.0) / 100


    val customerEmail: String?
        get() = accountDetails.customer.email

    val entitlements: Map<String, String>
        get() = accountDetails.entitlements

    /**
     * Character positions 2–3 supply the year and 4–5 the month; for example, "202711" gives
     * "11/27", while a null value or one shorter than six characters gives "".
     */
    val cardExpiryDisplay: String
        get() = accountDetails.cardExpiry?.let {
            if (it.length >= 6) {
                val expiryMonth = it.substring(4, 6)
                val expiryYear = it.substring(2, 4)
                "$expiryMonth/$expiryYear"
            } else {
                ""
            }
        } ?: ""

    val customerFirstName: String?
        get() = accountDetails.customer.firstName

    val customerFullName: String?
        get() = accountDetails.customer.fullName

    val isInCollections: Boolean
        get() = accountDetails.isInCollections ?: false

    val isInPD36: Boolean
        get() = accountDetails.isInPD36 ?: false

    val overLimit: Boolean?
        get() = accountDetails.isoverlimit

    /**
     * Unlike the other flags, a missing value here counts as own brand.
     */
    val isOwnBrand: Boolean
        get() = accountDetails.productDetails.isOwnBrand ?: true

    val isPaymentFreezeActive: Boolean
        get() = accountDetails.isPaymentFreezeActive ?: false

    val isPaymentMatchActive: Boolean
        get() = accountDetails.isPaymentMatchActive ?: false

    /**
     * A null lastPayment is formatted as 0.0, so this never returns an empty string.
     */
    val lastPaymentFormatted: String
        get() = (accountDetails.lastPayment?.div(100.0) ?: 0.0).formatCurrency()

    val lastPaymentReceivedFormatted: String
        get() = accountDetails.lastPaymentReceived?.takeIf { it.isNotEmpty() }?.toDouble()?.formatCurrency()
            ?: ""

    val lastPaymentReceivedDate: String?
        get() = accountDetails.lastPaymentReceivedDate

    /**
     * Evaluated once in the constructor rather than on each read like the getters above; a null
     * count counts as zero.
     */
    val hasUnreadStatements: Boolean = (accountDetails.unreadStatementCount ?: 0) > 0

    val hasUnreadLetters: Boolean = (accountDetails.unreadLetterCount ?: 0) > 0
}
