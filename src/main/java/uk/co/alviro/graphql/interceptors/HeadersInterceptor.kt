package uk.co.alviro.graphql.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptors adds any [okhttp3.Headers] given on construction to GraphQL's requests
 */
class HeadersInterceptor(private val headers: Headers) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a name already on the request ends up sent
        // with both values.
        return chain.request().newBuilder().also { builder ->
            headers.forEach { (key, value) ->
                builder.addHeader(key, value)
            }
        }.build().let(chain::proceed)
    }
}
