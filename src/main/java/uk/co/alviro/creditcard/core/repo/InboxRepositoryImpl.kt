/*
 * Gives the inbox its data access: marking a message read and downloading an attachment call the
 * REST service through the base class's runAsync, which takes a fetch lambda and a mapper for its
 * response, while the message list comes from a GraphQL query. The list is returned paired with an
 * availability flag taken from the query's errors.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import eventlog.EventLogger
import app.graphql.GraphQlClientProvider
import app.mapper.ApiResponseMapper
import app.graphql.query.AccountInboxListQuery
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.base.Repository
import app.webview.WebViewEventListener

class InboxRepositoryImpl(
    private val connectionClient: ApiService,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    private val dispatchers: DispatcherProvider
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), InboxRepository {
    /**
     * The response is discarded; the mapper just returns true.
     */
    override suspend fun markAsRead(documentId: String): Boolean = runAsync(
        getData = { connectionClient.markMessageAsRead(documentId) }
    ) { true }

    override suspend fun downloadAttachment(inboxAttachmentRequest: InboxAttachmentRequest): ByteArray = runAsync(
        getData = { connectionClient.getInboxAttachmentFile(inboxAttachmentRequest) }
    ) { response ->
        modelMapper.toAttachmentBytes(response, false)
    }

    /**
     * This query is not wrapped in runAsync, so any exception from it reaches the caller directly.
     */
    override suspend fun fetchInboxMessages(): Pair<List<InboxMessages>, Boolean> {
        val graphClient = graphQLClientProvider.getGraphQlClient()
        val response = graphClient.query(AccountInboxListQuery())
        // Missing data or account gives an empty list, never null.
        val list = response.data
            ?.account
            ?.toInboxMessages()
            .orEmpty()
        // Messages count as available unless the backend reports Paragon as unavailable
        val hasParagonError = response.errors.any { err ->
            err.message == "Paragon is down" && err.code.equals("Unavailable", ignoreCase = true)
        }
        // Example: message "Paragon is down" with code "UNAVAILABLE" makes the flag false; any
        // other code leaves it true.
        return Pair(list, !hasParagonError)
    }

    companion object
}
