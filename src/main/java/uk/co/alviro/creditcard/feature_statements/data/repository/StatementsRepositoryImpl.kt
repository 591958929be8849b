/*
 * Serves statement data from two back ends: a GraphQL client and, when the GraphQL permission is
 * off, ApiService calls run through the base Repository's runAsync with a LocalDataSource cache.
 * Each GraphQL method builds a query, runs it cache-first, passes the reply through
 * isParagonDownReply to decide whether to keep it, and maps the kept data into app models. Methods
 * returning a Pair attach a Boolean that GraphQL paths derive from containsParagonDownError and
 * REST paths always set to true. The list mappers sort entries latest first before converting
 * them.
 */
package uk.co.alviro.creditcard.feature_statements.data.repository

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy

import analytics.AnalyticsLogger

import datetime.ExpiryDate

import eventlog.EventLogger

import app.auth.ApiExceptionMapper

import app.graphql.GraphQlClientProvider

import app.mapper.ApiResponseMapper

import app.model.ArchivedStatementsModel
import app.model.StatementSummary

import permissions.UserPermissions

import app.graphql.queries.GetArchivedStatementDocumentsQuery
import app.graphql.queries.GetStatementDatesQuery
import app.graphql.queries.GetStatementOverviewQuery
import app.graphql.queries.HasArchivedStatementsQuery

import app.core.DispatcherProvider

import app.webview.WebViewEventListener

import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.android.dataclasses.StatementOverview
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.graphql.GraphQLError
import uk.co.alviro.graphql.GraphQLReply

/**
 * The five unnamed constructor parameters are handed straight to the Repository base; the rest are
 * kept for the fetch methods.
 */
class StatementsRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val database: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val permissionProvider: UserPermissions
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), StatementRepository {

    companion object {}

    /**
     * Only a network getter is passed to runAsync here, with no cache getter, unlike the REST
     * branches below.
     */
    override suspend fun downloadStatementPdf(statementId: String): ByteArray {
        return runAsync(
            getData = { connectionClient.downloadStatement(statementId) },
            onSuccess = { response -> modelMapper.toAttachmentBytes(response, true) }
        )
    }

    /**
     * Compares code and message exactly, while isParagonDownReply ignores case, so a reply with
     * code "UNAVAILABLE" and a matching message is kept there but not matched here, leaving the
     * caller's flag true.
     */
    private fun containsParagonDownError(errors: List<GraphQLError>): Boolean {
        return errors.any { it.code == "Unavailable" && it.message == "Paragon is down" }
    }

    // True when the reply carries errors and none of them is the Paragon outage error
    private fun isParagonDownReply(reply: GraphQLReply<*>): Boolean {
        // With no errors, takeIf yields null and the elvis gives false, so the reply is kept.
        // Errors [Unavailable / Paragon is down] give none = false and the reply is kept; errors
        // with any other code give none = true and the reply is dropped.
        return reply.errors.takeIf { it.isNotEmpty() }?.none {
            it.code.equals("Unavailable", ignoreCase = true) && it.message.equals("Paragon is down", ignoreCase = true)
        } ?: false
    }

    private fun List<GetStatementDatesQuery.Statement>?.toStatementDateInfos(): List<StatementDateInfo> {
        // A null list yields an empty result rather than failing.
        val sorted = this?.sortedByDescending { it.statementDate } ?: emptyList()
        return sorted.map { s ->
            StatementDateInfo(
                statementDate = StatementDate(s.statementId, s.occurrenceId, s.statementStartDate, s.statementDate)
            )
        }
    }

    override suspend fun fetchStatements(rangeStartDate: ExpiryDate?): Pair<List<ArchivedStatementsModel>, Boolean> {
        val graphQLClient = graphQLClientProvider.getGraphQlClient()
        // The range argument is sent only when rangeStartDate is non-null; a null leaves it absent
        // from the query.
        val q = GetArchivedStatementDocumentsQuery(Optional.presentIfNotNull(rangeStartDate))
        val reply = graphQLClient.query(q, fetchPolicy = FetchPolicy.CacheFirst)
        // A dropped reply and a kept reply with null data both reach the else branch, which
        // returns an empty list with false.
        val safeReply = if (isParagonDownReply(reply)) null else reply
        val data = safeReply?.data
        return if (safeReply != null && data != null) {
            val list = data.account.archivedStatementDocuments.toArchivedStatements()
            // A kept reply carrying the exact outage error returns its list with false; one with
            // no errors returns true.
            list to !containsParagonDownError(safeReply.errors)
        } else {
            emptyList<ArchivedStatementsModel>() to false
        }
    }

    override suspend fun fetchStatementDates(): Pair<List<StatementDateInfo>, Boolean> {
        return if (permissionProvider.isGraphqlEnabled()) {
            val graphQLClient = graphQLClientProvider.getGraphQlClient()
            val q = GetStatementDatesQuery()
            val reply = graphQLClient.query(q, fetchPolicy = FetchPolicy.CacheFirst)
            val safeReply = if (isParagonDownReply(reply)) null else reply
            val data = safeReply?.data
            if (safeReply != null && data != null) {
                // Entries are already ordered by statementDate in toStatementDateInfos; this
                // second sort reorders them by StatementDateInfo.date.
                val list = data.account.statements.toStatementDateInfos().sortedByDescending { it.date }
                list to !containsParagonDownError(safeReply.errors)
            } else {
                // Unlike fetchStatements, a dropped reply or missing data here yields true as the
                // flag.
                emptyList<StatementDateInfo>() to true
            }
        } else {
            // Passes both a database getter and a network getter to runAsync; on success the
            // mapped dates are saved to the database before being returned.
            val statementDateInfo = runAsync(
                getCache = { database.getStatementDates() },
                getData = { connectionClient.getStatementDates() },
                onSuccess = { response ->
                    val mappedDates = modelMapper.toStatementDates(response)
                    database.saveStatementDates(mappedDates)
                    mappedDates
                }
            )
            statementDateInfo to true
        }
    }

    override suspend fun hasUnseenStatements(): Boolean {
        // Returns false without any query when the archive permission is off.
        if (!permissionProvider.isStatementsArchiveEnabled()) return false
        val graphQLClient = graphQLClientProvider.getGraphQlClient()
        val q = HasArchivedStatementsQuery()
        val reply = graphQLClient.query(q, fetchPolicy = FetchPolicy.CacheFirst)
        val safeReply = if (isParagonDownReply(reply)) null else reply
        val data = safeReply?.data
        // A dropped reply, null data or a null account all end in false.
        return safeReply?.takeIf { data != null }
            ?.data?.account?.hasArchivedStatements ?: false
    }

    override suspend fun fetchStatementDetails(statementId: String): Pair<StatementSummary, Boolean> {
        return if (permissionProvider.isGraphqlEnabled()) {
            val graphQLClient = graphQLClientProvider.getGraphQlClient()
            val q = GetStatementOverviewQuery(statementId)
            val reply = graphQLClient.query(q, fetchPolicy = FetchPolicy.CacheFirst)
            val safeReply = if (isParagonDownReply(reply)) null else reply
            val data = safeReply?.data
            val first = if (safeReply != null && data != null) {
                // first() throws NoSuchElementException when the statements list is empty; only
                // the first entry is mapped, with the flag derived as in fetchStatements.
                data.account.statements.first().toStatementOverview() to !containsParagonDownError(safeReply.errors)
            } else {
                // Here a dropped reply or null data throws instead of returning a default.
                throw IllegalArgumentException("No matching statement found with given id")
            }
            return first
        } else {
            // The mapped overview is saved under statementId, the same key passed to
            // getStatementOverview for the cache read.
            val overview = runAsync(
                getCache = { database.getStatementOverview(statementId) },
                getData = { connectionClient.getStatementOverview(statementId) },
                onSuccess = { response ->
                    val mappedOverview = modelMapper.toStatementOverview(response)
                    database.saveStatementOverview(statementId, mappedOverview)
                    mappedOverview
                }
            )
            overview to true
        }
    }

    /**
     * Copies the five balance fields into a StatementOverview wrapped in a StatementSummary; no
     * other StatementSummary arguments are set.
     */
    private fun GetStatementOverviewQuery.Statement.toStatementOverview(): StatementSummary {
        return StatementSummary(
            statementOverview = StatementOverview(
                previousStatementBalance = previousStatementBalance,
                paymentsAndCredits = paymentsAndCredits,
                newTransactionsAndCharges = newTransactionsAndCharges,
                statementBalance = statementBalance,
                hasPdfStatement = hasPdfStatement
            ),
        )
    }

    private fun List<GetArchivedStatementDocumentsQuery.ArchivedStatementDocument>?.toArchivedStatements(): List<ArchivedStatementsModel> {
        // A null list gives an empty result; entries are ordered by startDate, latest first, and
        // startDate is stored as its toString form.
        val sorted = this?.sortedByDescending { it.startDate } ?: listOf()
        val list = sorted.map { s ->
            ArchivedStatementsModel(s.id, s.pdfURL, s.startDate.toString())
        }
        return list
    }
}
