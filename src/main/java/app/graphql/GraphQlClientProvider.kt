package app.graphql

import okhttp3.Headers
import uk.co.alviro.graphql.GraphQLClient

/**
 * Supplies one GraphQL client and accepts OkHttp headers together with a uri string.
 */
interface GraphQlClientProvider {
    fun getGraphQlClient(): GraphQLClient

    fun storeHeaders(uri: String, headers: Headers)
}
