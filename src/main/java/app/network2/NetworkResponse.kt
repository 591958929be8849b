/*
 * Turns an OkHttp response into an error, or null on success. It also checks whether a 401
 * HttpException carries one specific "code" in its JSON body.
 */
package app.network2

import com.evdedex.infra.network.http.HttpException
import okhttp3.Response
import org.json.JSONObject

internal fun Response?.responseError(): Exception? {
    if (this == null) return Exception("On Response Error : no Response")
    // Statuses 300 to 399 also count as success here, so a redirect returns null.
    if (code !in 200..399) {
        // If the response is not successful, return an HttpException
        return HttpException(this.code, body?.string())
    }
    return null
}

internal fun Throwable.isTokenExpired(): Boolean {
    return when (this) {
        is HttpException -> if (this.code == 401) {
            this.body?.let {
                // A body that is not valid JSON makes runCatching give null, so the result is
                // false.
                runCatching {
                    JSONObject(it).optString("code")
                }.getOrNull() == "0005" // Token expired
            } ?: false
        } else {
            false
        }

        else -> false
    }
}
