/*
 * Reads the account's interest relief status and sends the opt-in through the GraphQL client. Any
 * response that has GraphQL errors is treated as missing data, so the status maps to UNKNOWN and
 * the opt-in to false.
 */
package uk.co.alviro.creditcard.syrebex.repository

import app.graphql.GraphQlClientProvider
import syrebex.graphql.AccountTorroTraQuery
import syrebex.graphql.TorroTraOptInQuery
import uk.co.alviro.creditcard.graphql.syrebex.type.TorroTraStatusState
import uk.co.alviro.creditcard.syrebex.model.TorroTraStatus

class TorroTraRepositoryImpl(
    private val graphQLClientProvider: GraphQlClientProvider,
    private val torroTraStateQuery: AccountTorroTraQuery,
    private val torroTraOptInMutation: TorroTraOptInQuery,
) : TorroTraRepository {

    /**
     * takeIf turns a response with errors into null, and the null carries through the safe calls
     * into toTorroTraStatus, which maps it to UNKNOWN.
     */
    override suspend fun getTorroTraStatus(): TorroTraStatus =
        graphQLClientProvider.getGraphQlClient().query(torroTraStateQuery)
            .takeIf { it.errors.isEmpty() }?.data?.account?.torroTraStatus.toTorroTraStatus()

    /**
     * Comparing with true folds an errored response, missing data and a null optedIn into false.
     */
    override suspend fun optIn(): Boolean =
        graphQLClientProvider.getGraphQlClient().mutate(torroTraOptInMutation)
            .takeIf { it.errors.isEmpty() }?.data?.torroTraOptIn?.optedIn == true

    /**
     * This is an extension on the nullable type, so a null status can be mapped here. Apollo's
     * UNKNOWN__ value, used for server values this schema build lacks, goes to the same UNKNOWN as
     * null.
     */
    private fun TorroTraStatusState?.toTorroTraStatus(): TorroTraStatus =
        when (this) {
            TorroTraStatusState.AVAILABLE -> TorroTraStatus.AVAILABLE
            TorroTraStatusState.INITIATED -> TorroTraStatus.INITIATED
            TorroTraStatusState.ACCEPTED -> TorroTraStatus.ACCEPTED
            TorroTraStatusState.INVALID -> TorroTraStatus.INVALID
            TorroTraStatusState.UNKNOWN__, null -> TorroTraStatus.UNKNOWN
        }
}
