/*
 * Holds the server URL and OkHttp client that ApolloClientWrapper.create is given.
 */
package uk.co.alviro.graphql

import okhttp3.OkHttpClient

public data class GraphQLConfiguration(
    val serverUrl: String,
    val okHttpClient: OkHttpClient,
)
