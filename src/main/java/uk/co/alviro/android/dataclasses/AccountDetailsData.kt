/*
 * Holds one account's details as Moshi decodes them from a JSON object, pairing nested Customer
 * and ProductDetails objects with flat fields for balances, payments, points, card details, flags
 * and counts. Only customer, productDetails, lifeToDatePointsRaw and entitlements are
 * non-nullable, so a payload that omits any of them or sends null for them fails to decode. Every
 * other field becomes null when absent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDetailsData(
    val customer: Customer,
    val productDetails: ProductDetails,
    val accountNumber: String?,
    val availableToSpend: Float?,
    val cardExpiry: String?,
    val cardExpiry2: String?,
    val cardNumber: String?,
    val creditLimit: Float?,
    val currentBalance: Float?,
    val currentBalanceRealTime: Float?,
    val cyclePointsRaw: Int?,
    val cycleToDatePoints: Int?,
    val isoverlimit: Boolean?,
    val lastPayment: Float?,
    val lastPaymentReceived: String?,
    val lastPaymentReceivedDate: String?,
    val lifeToDatePointsRaw: Int,
    val logo: String?,
    val nextMinimumPayment: Float?,
    val nextStatement: String?,
    val nextStatementDate: String?,
    val org: String?,
    val paymentDue: String?,
    val paymentDueDate: String?,
    val pointsNumberOfDecimals: Int?,
    val registered: Boolean?,
    val entitlements: Map<String, String>,
    val achAmountPaymentFlag: Int?,
    val boostAmount: Int?,
    val creditLimitOffer: Int?,
    val creditLimitOfferExpiry: String?,
    val creditLimitOfferExpiryDate: String?,
    val currentBnplBalance: Int?,
    val currentNonBnplBalance: Int?,
    val currentPaymentDue: Int?,
    val dateLastCreditLimit: String?,
    val lastCreditLimit: String?,
    val paymentFlag: Int?,
    val paymentRequested: Int?,
    val recommendedExtraPayment: Int?,
    val totalInstalmentBalance: Int?,
    val lastStatementDate: String?,
    val lastPaymentDate: String?,
    val nextPaymentDate: String?,
    val staffDiscount: Float?,
    val unstatementedTransactions: Float?,
    val marketingConsent: Boolean?,
    val isInCollections: Boolean?,
    val isInPD36: Boolean?,
    val unreadStatementCount: Int?,
    val unreadLetterCount: Int?,
    val isPaymentFreezeActive: Boolean?,
    val isPaymentMatchActive: Boolean?,
    val previousBrand: String?,
    val earnedSinceLastStatement: Float?,
    val carriedOver: Float?,
    val totalCashback: Float?
)
