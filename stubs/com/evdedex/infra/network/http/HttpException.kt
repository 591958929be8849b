// Stand-in for the chat SDK's HttpException (the SDK is proprietary and not on the class path).
package com.evdedex.infra.network.http

class HttpException(val code: Int, val body: String?) : Exception("HTTP $code: $body")
