/*
 * Adapts Apollo's client builder and its header list to OkHttp types.
 */
package app.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * One OkHttpClient backs both the HTTP and the WebSocket engine, so both share its settings.
 */
internal fun ApolloClient.Builder.withOkHttpClient(okHttpClient: OkHttpClient): ApolloClient.Builder = apply {
    httpEngine(DefaultHttpEngine(okHttpClient))
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
}

internal fun List<HttpHeader>.toHeaders(): Headers {
    val headersBuilder = Headers.Builder()
    // add is used rather than set, so repeated header names survive as separate entries, in list
    // order.
    forEach { header ->
        headersBuilder.add(header.name, header.value)
    }
    return headersBuilder.build()
}
