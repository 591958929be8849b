/*
 * Serves a credit card's transactions, either the recent unstatemented ones or those of one
 * statement, picking a source from the user's permission flags. The public fetch methods check
 * isCarbonCalculatorEnabled first and then isTransactionsGraphEnabled. The GraphQL path queries
 * with a cache-first policy, drops replies that isBffReplyUnavailable flags and maps the generated
 * query types into StatementTransaction. The other paths hand runAsync a local database read, a
 * network call and a mapper that saves what it maps. Every public result comes back sorted newest
 * first by date.
 */
package uk.co.alviro.creditcard.feature_transactions.data.repository

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import app.core.DispatcherProvider
import eventlog.EventLogger
import app.graphql.GraphQlClientProvider
import app.mapper.ApiResponseMapper
import permissions.UserPermissions
import creditcard.transactions.query.GetAllStatementsQuery
import creditcard.transactions.query.GetMostRecentTransactionsQuery
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.Address
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.android.dataclasses.Receipt
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementTransactionRepository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory as GraphQlTransactionCategory
import uk.co.alviro.graphql.GraphQLReply
import app.webview.WebViewEventListener

/**
 * The constructor parameters without val are only passed up to Repository. The class keeps the
 * REST client, the GraphQL client provider, the mapper, the local data source and the permissions
 * for its own calls.
 */
class TransactionsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val getMostRecentTransactionsQuery: GetMostRecentTransactionsQuery,
    private val database: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val userPermissions: UserPermissions,
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers),
    StatementTransactionRepository {

    private suspend fun getMostRecentTransactionsFromBFF(): List<StatementTransaction> {
        // If isBffReplyUnavailable returns true, takeUnless turns the reply into null. The line
        // below then gives an empty list, so a flagged reply looks the same as having no
        // transactions.
        val reply = graphQLClientProvider.getGraphQlClient().query(
            query = getMostRecentTransactionsQuery,
            fetchPolicy = FetchPolicy.CacheFirst
        ).takeUnless { isBffReplyUnavailable(it) }
        // A reply that was kept but carries no data also gives an empty list, not an error.
        val response = reply?.data ?: return emptyList()

        // The transactions read here are only the unstatemented ones, so this path never returns
        // statement transactions.
        val transactions =
            response.account.unstatemented.transactions

        return transactions.mapBffTransactions()
    }

    private suspend fun getMostRecentTransactionsFromMAPI(): List<StatementTransaction> {
        // The cache reader, the network call and the mapper are passed as lambdas to runAsync.
        // When each runs depends on runAsync. On success the mapped list is saved with
        // saveMostRecentTransactions, and apply returns that same list.
        return runAsync(
            getCache = { database.getMostRecentTransactions() },
            getData = { connectionClient.getUnstatementedTransactions() },
            onSuccess = { response ->
                modelMapper
                    .toStatementTransactions(response)
                    .apply { database.saveMostRecentTransactions(this) }
            },
        )
    }

    private suspend fun getMostRecentTransactionsWithCO2(): List<StatementTransaction> {
        // When the graph flag is off, the REST path below fills the same recent-transactions cache
        // as getMostRecentTransactionsFromMAPI, but from a different client call. When the flag is
        // on, the GraphQL path is used.
        val bffEnabled = userPermissions.isTransactionsGraphEnabled()
        return if (!bffEnabled) {
            runAsync(
                getCache = { database.getMostRecentTransactions() },
                getData = { connectionClient.fetchCreditLimit() },
                onSuccess = { response ->
                    modelMapper
                        .toStatementTransactions(response)
                        .apply { database.saveMostRecentTransactions(this) }
                }
            )
        } else {
            // The sort here keeps this branch ordered newest first even for callers that skip the
            // outer sort.
            getMostRecentTransactionsFromBFF().sortedByDescending { it.date }
        }
    }

    private suspend fun getTransactionsFromBFFForOccurrence(
        statementDateInfo: StatementDateInfo
    ): List<StatementTransaction> {
        // Optional.presentIfNotNull sends a null statementId as absent, so the query then runs
        // without that argument. The cache-first policy can answer from the Apollo normalized
        // cache without a network call.
        val reply = graphQLClientProvider.getGraphQlClient().query(
            query = GetAllStatementsQuery(Optional.presentIfNotNull(statementDateInfo.statementId)),
            fetchPolicy = FetchPolicy.CacheFirst
        ).takeUnless { isBffReplyUnavailable(it) }
        // Null data or a flagged reply gives an empty list, as in
        // getMostRecentTransactionsFromBFF.
        val response = reply?.data ?: return emptyList()

        // A null account counts as having no statements, and mapMapiOccurrenceTransactions then
        // returns an empty list.
        val statements = response.account?.statements ?: emptyList()

        // The reply can hold several statements, and only the one whose occurrenceId matches is
        // mapped.
        return mapMapiOccurrenceTransactions(statements, statementDateInfo.occurrenceId)
    }

    private suspend fun getTransactionsFromMAPIForOccurrence(
        occurrenceId: String
    ): List<StatementTransaction> {
        // Cache reads and saves are keyed by occurrenceId, so each statement has its own stored
        // list. That list is replaced with the mapped response on success.
        return runAsync(
            getCache = { database.getTransactions(occurrenceId) },
            getData = { connectionClient.getTransactionsFromStatement(occurrenceId) },
            onSuccess = { response ->
                modelMapper
                    .toStatementTransactions(response)
                    .apply { database.saveTransactions(occurrenceId, this) }
            },
        )
    }

    private suspend fun getTransactionsWithCO2ForOccurrence(
        statementDateInfo: StatementDateInfo
    ): List<StatementTransaction> {
        // The permission is read again on every call, so a flag that changes between calls changes
        // the source without recreating the repository.
        return if (!userPermissions.isTransactionsGraphEnabled()) {
            runAsync(
                getCache = { database.getTransactions(statementDateInfo.occurrenceId) },
                getData = {
                    connectionClient.getTransactionsWithCO2FromStatement(statementDateInfo.occurrenceId)
                },
                onSuccess = { response ->
                    modelMapper
                        .toStatementTransactions(response)
                        .apply {
                            // This uses the same occurrenceId key as
                            // getTransactionsFromMAPIForOccurrence, so both REST paths read and
                            // overwrite the same cached list for a statement.
                            database.saveTransactions(statementDateInfo.occurrenceId, this)
                        }
                },
            )
        } else {
            getTransactionsFromBFFForOccurrence(statementDateInfo)
                .sortedByDescending { it.date }
        }
    }

    /**
     * Declared on a nullable list so the generated field can be passed straight in; a null
     * receiver gives an empty list. Each item is copied field by field into the app's data
     * classes.
     */
    private fun List<GetMostRecentTransactionsQuery.Transaction>?.mapBffTransactions(): List<StatementTransaction> {
        val transactions = this ?: return emptyList()
        return transactions.map { transaction ->
            val enrichedData = transaction.enriched?.let { enriched ->
                val receipt = enriched.receipt?.let {
                    Receipt(
                        url = it.url,
                        expires = it.expires,
                    )
                }
                val merchant = enriched.merchant?.let { merchant ->
                    Merchant(
                        url = merchant.url,
                        name = merchant.name,
                        logoUrl = merchant.logoUrl,
                        address = merchant.address?.let { address ->
                            Address(
                                line1 = address.line1,
                                city = address.city,
                                countryCode = address.countryCode,
                                state = address.state,
                                postalCode = address.postalCode,
                                description = address.description,
                            )
                        },
                        coordinates = merchant.coordinates?.let { coordinates ->
                            Coordinates(
                                latitude = coordinates.latitude,
                                longitude = coordinates.longitude,
                            )
                        },
                    )
                }
                // EnrichedData is built whenever enriched is present, even if both merchant and
                // receipt are null. A missing enriched block leaves enrichedData null.
                EnrichedData(
                    cardNumber = enriched.cardNumber,
                    merchant = merchant,
                    receipt = receipt,
                )
            }
            // The Transaction arguments are positional, so their order must match the Transaction
            // constructor. A null description becomes an empty string, effectiveDate is turned
            // into its string form, and a null postDate stays null. The eighth argument is false
            // here, while mapMapiOccurrenceTransactions passes null.
            StatementTransaction(
                Transaction(
                    toTransactionCategory(transaction.transactionCategory),
                    transaction.description.orEmpty(),
                    transaction.amount,
                    transaction.effectiveDate.toString(),
                    transaction.postDate?.toString(),
                    transaction.referenceNumber,
                    transaction.co2Kg,
                    false,
                    transaction.exchangeRate,
                    enrichedData,
                ),
            )
        }
    }

    /**
     * The carbon calculator flag wins over the graph flag. For example, with both flags on, the
     * call goes to getMostRecentTransactionsWithCO2, and that method then checks the graph flag
     * again.
     */
    override suspend fun fetchAllTransactions(): List<StatementTransaction> {
        return if (userPermissions.isCarbonCalculatorEnabled()) {
            // sortedByDescending is stable, so transactions with equal dates keep the order the
            // source returned.
            getMostRecentTransactionsWithCO2().sortedByDescending { it.date }
        } else if (userPermissions.isTransactionsGraphEnabled()) {
            getMostRecentTransactionsFromBFF().sortedByDescending { it.date }
        } else {
            getMostRecentTransactionsFromMAPI().sortedByDescending { it.date }
        }
    }

    override suspend fun fetchTransactionsForStatement(
        statementDateInfo: StatementDateInfo,
    ): List<StatementTransaction> {
        // This uses the same flag order as fetchAllTransactions. The GraphQL paths use statementId
        // and occurrenceId, while the REST paths use only occurrenceId.
        return if (userPermissions.isCarbonCalculatorEnabled()) {
            getTransactionsWithCO2ForOccurrence(statementDateInfo)
                .sortedByDescending { it.date }
        } else if (userPermissions.isTransactionsGraphEnabled()) {
            getTransactionsFromBFFForOccurrence(statementDateInfo)
                .sortedByDescending { it.date }
        } else {
            getTransactionsFromMAPIForOccurrence(statementDateInfo.occurrenceId)
                .sortedByDescending { it.date }
        }
    }

    // True when the reply carries errors, none of which reports the backend as down.
    fun isBffReplyUnavailable(reply: GraphQLReply<*>): Boolean {
        // An empty error list returns false, so a reply without errors is always kept.
        val errors = reply.errors.takeIf { it.isNotEmpty() } ?: return false
        // An error counts as the backend-down report only when both its code and its message
        // match, ignoring case. For example, one error with code "unavailable" and the matching
        // message gives false, and the reply is kept. One error with code "Unavailable" and any
        // other message gives true, and the reply is dropped.
        return errors.none { error ->
            error.code.equals("Unavailable", ignoreCase = true) &&
                error.message.equals("Paragon is down", ignoreCase = true)
        }
    }

    /**
     * A null category, or any generated constant not listed here, maps to UNKNOWN instead of
     * failing.
     */
    fun toTransactionCategory(category: GraphQlTransactionCategory?): TransactionCategory = when (category) {
        GraphQlTransactionCategory.CREDIT -> TransactionCategory.CREDIT
        GraphQlTransactionCategory.FEE -> TransactionCategory.FEE
        GraphQlTransactionCategory.MEMO -> TransactionCategory.MEMO
        GraphQlTransactionCategory.PENDING -> TransactionCategory.PENDING
        GraphQlTransactionCategory.TRANSACTION -> TransactionCategory.TRANSACTION
        else -> TransactionCategory.UNKNOWN
    }

    private fun mapMapiOccurrenceTransactions(
        statements: List<GetAllStatementsQuery.Statement>,
        occurrenceId: String,
    ): List<StatementTransaction> {
        // If several statements share the occurrenceId, the first one wins. If none matches, the
        // result is an empty list.
        val statement = statements.firstOrNull { it.occurrenceId == occurrenceId } ?: return emptyList()
        // A matching statement with null transactions also gives an empty list.
        val transactions = statement.transactions ?: return emptyList()
        return transactions.map { transaction ->
            val enrichedData = transaction.enriched?.let { enriched ->
                val receipt = enriched.receipt?.let {
                    Receipt(
                        url = it.url,
                        expires = it.expires,
                    )
                }
                val merchant = enriched.merchant?.let { merchant ->
                    Merchant(
                        url = merchant.url,
                        name = merchant.name,
                        logoUrl = merchant.logoUrl,
                        address = merchant.address?.let { address ->
                            Address(
                                line1 = address.line1,
                                city = address.city,
                                countryCode = address.countryCode,
                                state = address.state,
                                postalCode = address.postalCode,
                                description = address.description,
                            )
                        },
                        coordinates = merchant.coordinates?.let { coordinates ->
                            Coordinates(
                                latitude = coordinates.latitude,
                                longitude = coordinates.longitude,
                            )
                        },
                    )
                }
                EnrichedData(
                    cardNumber = enriched.cardNumber,
                    merchant = merchant,
                    receipt = receipt,
                )
            }
            // Apart from passing null as the eighth Transaction argument, this mapping matches
            // mapBffTransactions field for field. A change to one mapping has to be copied by hand
            // to the other.
            StatementTransaction(
                Transaction(
                    toTransactionCategory(transaction.transactionCategory),
                    transaction.description.orEmpty(),
                    transaction.amount,
                    transaction.effectiveDate.toString(),
                    transaction.postDate?.toString(),
                    transaction.referenceNumber,
                    transaction.co2Kg,
                    null,
                    transaction.exchangeRate,
                    enrichedData,
                ),
            )
        }
    }

    companion object
}
