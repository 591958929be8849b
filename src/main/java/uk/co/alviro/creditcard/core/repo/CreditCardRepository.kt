/*
 * Declares the card account operations an implementation must supply. Members marked suspend can
 * only be called from a coroutine or another suspend function. The plain Boolean checks are
 * synchronous, so an implementation must answer them without suspending.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.AccountDetailsModel
import app.model.AccountFullDetailsModel
import app.model.AccountSummaryModel
import app.model.CacheAccountDetails
import app.model.CapSettings
import app.model.CvvWrapper
import app.model.NotificationPreferences
import app.model.PendingAuthorisationTransaction
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.android.dataclasses.SpendingCapResponse

interface CreditCardRepository {
    /**
     * The result is nullable, so callers must handle a missing pending authorisation transaction.
     */
    suspend fun getCardDetails(): PendingAuthorisationTransaction?
    suspend fun getStatement(): CvvWrapper
    /**
     * The forceUpdate flag is handed straight to the implementation, which decides how it affects
     * the returned summary.
     */
    suspend fun getCycleSummary(forceUpdate: Boolean): AccountSummaryModel
    fun hasActiveDirectDebit(): Boolean
    suspend fun getCustomerPreferences(customerNumber: String): NotificationPreferences
    suspend fun getAlerts(): CacheAccountDetails?
    suspend fun setSpendingCap(details: CapSettings): SpendingCapResponse
    fun isPaymentPlanActive(): Boolean
    suspend fun updateMarketingPreference(
        customerNumber: String,
        marketingPreference: NotificationPreferences
    )
    suspend fun getLimits(forceUpdate: Boolean): AccountDetailsModel
    suspend fun getRepaymentInfo(forceUpdate: Boolean): AccountFullDetailsModel
    fun isBalanceTransferAllowed(): Boolean
    /**
     * The Boolean tells the caller whether the approval status was applied to the given
     * transaction id.
     */
    suspend fun setApprovalStatus(transactionId: String, approvalStatus: ApprovalStatus): Boolean
    fun isCardActive(): Boolean
}
