/*
 * Connects the remote ApiService and the LocalDataSource for account data. Each suspend fetch
 * hands Repository.runAsync three things: a getCache lambda, a network call and an onSuccess step
 * that maps the response through ApiResponseMapper. Where a forceUpdate flag exists, getCache
 * offers the stored model unless the flag is true, and onSuccess writes the freshly mapped model
 * back. getLimits is the only method in this class that stores CacheAccountDetails, and the
 * synchronous flag checks read from it.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.permissions.UserEntitlements
import eventlog.EventLogger
import app.mapper.ApiResponseMapper
import app.model.AccountDetailsModel
import app.model.AccountFullDetailsModel
import app.model.AccountSummaryModel
import app.model.CacheAccountDetails
import app.model.CapSettings
import app.model.CvvWrapper
import app.model.NotificationPreferences
import app.model.PendingAuthorisationTransaction
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SpendingCapResponse
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import app.webview.WebViewEventListener

/**
 * Exception mapping, analytics, event logging, the web view listener and dispatchers are passed
 * straight to Repository. Only the API, mapper, database and entitlements are used directly here.
 */
class AccountRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val database: LocalDataSource,
    private val userEntitlements: UserEntitlements,
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    CreditCardRepository {

    /**
     * Calls getPendingAuthorisationTransactions and maps the reply with toPendingAuthorisation.
     * getCache always yields null, so nothing stored is ever offered.
     */
    override suspend fun getCardDetails(): PendingAuthorisationTransaction? {
        return runAsync(
            getCache = { null },
            getData = connectionClient::getPendingAuthorisationTransactions,
            onSuccess = modelMapper::toPendingAuthorisation
        )
    }

    /**
     * Fetches the CVV through the API and wraps it with toCvv. No cached value is ever offered or
     * saved.
     */
    override suspend fun getStatement(): CvvWrapper {
        return runAsync(
            getCache = { null },
            getData = connectionClient::getCVV,
            onSuccess = modelMapper::toCvv
        )
    }

    /**
     * With forceUpdate false, the stored summary is offered as the cache. A freshly mapped summary
     * is saved and then returned, because also hands back its receiver.
     */
    override suspend fun getCycleSummary(forceUpdate: Boolean): AccountSummaryModel {
        return runAsync(
            getCache = { if (forceUpdate) null else database.getAccountSummary() },
            getData = connectionClient::fetchTransactions,
            onSuccess = {
                modelMapper.toAccountSummary(it).also { dbValue -> database.saveAccountSummary(dbValue) }
            }
        )
    }

    /**
     * Returns isInCollections from the cached account details, or false when no details are
     * cached.
     */
    override fun hasActiveDirectDebit(): Boolean = database.getCacheAccountDetails()?.isInCollections ?: false

    /**
     * Wraps customerNumber in a MarketingPreferencesRequest, sends it through
     * updateMarketingPreferences and maps the reply with toMarketingPreferences.
     */
    override suspend fun getCustomerPreferences(customerNumber: String): NotificationPreferences {
        return runAsync(
            getCache = { null },
            getData = { connectionClient.updateMarketingPreferences(MarketingPreferencesRequest(customerNumber)) },
            onSuccess = modelMapper::toMarketingPreferences
        )
    }

    /**
     * Reads the cached details straight from the database without runAsync, so the result is null
     * whenever nothing has been saved.
     */
    override suspend fun getAlerts(): CacheAccountDetails? = database.getCacheAccountDetails()

    /**
     * capAmount is converted with toInt before sending. After a successful response, the stored
     * account summary is cleared, so getCycleSummary has no stored summary to offer even with
     * forceUpdate false.
     */
    override suspend fun setSpendingCap(details: CapSettings): SpendingCapResponse {
        return runAsync(
            getCache = { null },
            getData = {
                connectionClient.setSpendCap(
                    setSpendCapRequest = SetSpendCapRequest(
                        details.capAmount.toInt(),
                        details.getCapType(),
                        details.getAlertType()
                    )
                )
            },
            onSuccess = {
                modelMapper.toSpendingCap(it).also { database.clearAccountSummary() }
            }
        )
    }

    /**
     * Returns isPaymentMatchActive from the cached details, or false when none are cached.
     */
    override fun isPaymentPlanActive(): Boolean = database.getCacheAccountDetails()?.isPaymentMatchActive ?: false

    override suspend fun updateMarketingPreference(
        customerNumber: String,
        marketingPreference: NotificationPreferences
    ) {
        // onSuccess is empty and the runAsync result is discarded, so nothing is stored locally
        // after the update.
        runAsync(
            getCache = { null },
            getData = {
                connectionClient.updateNotificationPreferences(
                    modelMapper.toNotificationPreferencesRequest(
                        customerNumber,
                        marketingPreference
                    )
                )
            },
            onSuccess = { }
        )
    }

    /**
     * With forceUpdate false, the stored details are offered as the cache. A fresh response is
     * saved in full, reduced to a CacheAccountDetails record and used to update entitlements, all
     * before the model is returned.
     */
    override suspend fun getLimits(forceUpdate: Boolean): AccountDetailsModel {
        return runAsync(
            getCache = { if (forceUpdate) null else database.getAccountDetails() },
            getData = connectionClient::getAccountDetails,
            onSuccess = {
                modelMapper.toAccountDetails(it).also {
                    database.saveAccountDetails(it)
                    // Nullable text fields fall back to an empty string, while customerNumber and
                    // the status flags are copied unchanged. These flags are what
                    // hasActiveDirectDebit, isPaymentPlanActive, isBalanceTransferAllowed and
                    // isCardActive later read.
                    database.saveCacheAccountDetails(
                        CacheAccountDetails(
                            accountNumber = it.accountDetails.accountNumber ?: "",
                            accountName = it.accountDetails.customer.fullName ?: "",
                            customerNumber = it.accountDetails.customer.customerNumber,
                            emailAddress = it.accountDetails.customer.email ?: "",
                            org = it.accountDetails.org ?: "",
                            logo = it.accountDetails.logo ?: "",
                            isInCollections = it.isInCollections,
                            isInPD36 = it.isInPD36,
                            isPaymentFreezeActive = it.isPaymentFreezeActive,
                            isPaymentMatchActive = it.isPaymentMatchActive,
                            previousBrand = it.previousBrand,
                            hasUnreadELetters = it.hasUnreadLetters
                        )
                    )
                    // Runs after both database saves, so entitlements change only once the new
                    // details are stored.
                    userEntitlements.updateEntitlements(it.entitlements)
                }

            }
        )
    }

    /**
     * Follows the same cache-or-fetch pattern for the full account details. getCache offers the
     * stored copy unless forceUpdate is true, and a freshly mapped model is saved before it is
     * returned.
     */
    override suspend fun getRepaymentInfo(forceUpdate: Boolean): AccountFullDetailsModel {
        return runAsync(
            getCache = { if (forceUpdate) null else database.getAccountFullDetails() },
            getData = connectionClient::getAccountFullDetails,
            onSuccess = {
                modelMapper.toAccountFullDetails(it).also { model ->
                    database.saveAccountFullDetails(model)
                }
            }
        )
    }

    /**
     * Returns isPaymentFreezeActive from the cached details, or false when none are cached.
     */
    override fun isBalanceTransferAllowed(): Boolean {
        return database.getCacheAccountDetails()?.isPaymentFreezeActive ?: false
    }

    /**
     * Sends the transaction id and approval status in a single verification request. The response
     * body is ignored, and true is returned whenever onSuccess runs.
     */
    override suspend fun setApprovalStatus(transactionId: String, approvalStatus: ApprovalStatus): Boolean {
        return runAsync(
            getCache = { null },
            getData = {
                connectionClient.verifyPendingAuthorisationTransaction(
                    verifyPendingAuthorisationTransactionRequest = VerifyPendingAuthorisationTransactionRequest(
                        transactionId, approvalStatus
                    )
                )
            },
            onSuccess = { true }
        )
    }

    /**
     * Returns the cached isInPD36 flag, or false when no details are cached.
     */
    override fun isCardActive(): Boolean {
        return database.getCacheAccountDetails()?.isInPD36 ?: false
    }

}
