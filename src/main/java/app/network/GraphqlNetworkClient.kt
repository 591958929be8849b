/*
 * Declares the contract for running an Apollo request as a Flow of typed responses, plus a dispose
 * call that takes no arguments.
 */
package app.network

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

internal interface GraphqlNetworkClient {
    fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>>

    fun dispose()
}
