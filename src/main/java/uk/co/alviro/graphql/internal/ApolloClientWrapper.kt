package uk.co.alviro.graphql.internal

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import app.network.withOkHttpClient
import uk.co.alviro.graphql.GraphQLConfiguration
import uk.co.alviro.graphql.GraphQLReply
import uk.co.alviro.graphql.toGraphQLReply

/**
 * A wrapper for an Apollo client interface
 */
class ApolloClientWrapper(configuration: GraphQLConfiguration) {
    /**
     * In-memory normalized cache of 4 * 1024 * 1024 = 4,194,304 bytes, with entries expiring after
     * 60 * 1000 = 60,000 ms, one minute.
     */
    private val cache = MemoryCacheFactory(maxSizeBytes = 4 * 1024 * 1024, expireAfterMillis = 60 * 1000)
    private val apolloClient: ApolloClient = ApolloClient.Builder()
        .serverUrl(configuration.serverUrl)
        .normalizedCache(cache)
        .withOkHttpClient(configuration.okHttpClient)
        .build()

    /**
     * Perform an asynchronous mutation request, it will hit the GraphQL endpoint first
     */
    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): GraphQLReply<D> {
        // NetworkFirst asks the endpoint first and falls back to the cache when the network call
        // fails.
        return apolloClient.mutation(mutation)
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
            .toGraphQLReply()
    }

    /**
     * Perform an asynchronous query request, you can fine tune its fetch policy through the [fetchPolicy]
     * parameter thus query can hint from the cache or go directly to the endpoint or both,
     * depends on the [FetchPolicy]
     */
    suspend fun <D : Query.Data> query(query: Query<D>, fetchPolicy: FetchPolicy): GraphQLReply<D> {
        // The caller's policy decides whether the cache, the network or both are used.
        return apolloClient.query(query)
            .fetchPolicy(fetchPolicy)
            .execute()
            .toGraphQLReply()
    }

    companion object {
        /**
         * creates an [uk.co.alviro.graphql.internal.ApolloClientWrapper] instance with a given [configuration]
         */
        fun create(configuration: GraphQLConfiguration): ApolloClientWrapper {
            // Each call builds a new wrapper with its own Apollo client and separate cache.
            return ApolloClientWrapper(configuration)
        }
    }
}
