/*
 * Runs Apollo queries and mutations on the IO dispatcher and always hands back a GraphQLReply.
 * Both public methods go through executeCall. It runs the call and throws TombstoneFailure when
 * the server reports a minimum-version error. Otherwise it passes the reply to the optional
 * callback on the main dispatcher. Any throwable, including TombstoneFailure, becomes a reply
 * through fromThrowable. That reply goes to the callback, and the throwable is then reported to
 * the global handler.
 */
package uk.co.alviro.graphql

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.alviro.graphql.internal.ApolloClientWrapper

public class GraphQLClient(
    configuration: GraphQLConfiguration,
    private val globalFailureHandler: GlobalFailureHandler,
    private val apolloClientWrapper: ApolloClientWrapper = ApolloClientWrapper.create(configuration),
) {

    // Fails hard when the server reports that this app version is no longer supported.
    @Throws(TombstoneFailure::class)
    private fun <T : Operation.Data> checkVersion(reply: GraphQLReply<T>) {
        // A null error list means there is nothing to check. Only the first error whose message
        // contains the text, ignoring case, becomes the failure message.
        reply.errors?.let { errors ->
            errors.firstOrNull {
                it.message.contains(
                    "graphql.GraphQLException: Minimum version for android is:",
                    ignoreCase = true,
                )
            }?.let {
                throw TombstoneFailure(it.message)
            }
        }
    }

    private suspend fun <D : Operation.Data> executeCall(
        callCode: suspend () -> GraphQLReply<D>,
        code: (suspend (result: GraphQLReply<D>) -> Unit)?,
    ): GraphQLReply<D> {
        // Because the callback runs inside the try, an exception it throws on success is caught
        // too, so the callback then runs again with the failure reply.
        return withContext(Dispatchers.IO) {
            try {
                callCode().also {
                    checkVersion(it)
                    withContext(Dispatchers.Main) {
                        code?.invoke(it)
                    }
                }
            } catch (th: Throwable) {
                // The callback sees the failure reply before the global handler is told about the
                // throwable.
                withContext(Dispatchers.Main) {
                    th.fromThrowable<D>().also { reply ->
                        code?.invoke(reply)
                        globalFailureHandler.onFailure(th)
                    }
                }
            }
        }
    }

    public suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        code: (suspend (result: GraphQLReply<D>) -> Unit)? = null,
    ): GraphQLReply<D> {
        return executeCall({
            apolloClientWrapper.mutate(mutation)
        }, code)
    }

    /**
     * Unless the caller chooses otherwise, queries use NetworkFirst.
     */
    public suspend fun <D : Query.Data> query(
        query: Query<D>,
        code: (suspend (result: GraphQLReply<D>) -> Unit)? = null,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst,
    ): GraphQLReply<D> {
        return executeCall({
            apolloClientWrapper.query(query, fetchPolicy)
        }, code)
    }
}
