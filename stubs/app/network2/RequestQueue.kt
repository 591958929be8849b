// Stand-in for the chat SDK's HTTP request queue (renamed package app.network2; the SDK is proprietary and not on
// the class path): sends its HttpRequests with OkHttp. The SDK's requests name their domains with https; the chat
// service of this machine (the setting com.evdedex.messaging.sdk.api.a_2.SERVICE_URL_PROPERTY, the stand-in server's
// monitoring API) takes them at that setting's address, over its scheme.
package app.network2

import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.messaging.sdk.api.a_2
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends chat SDK HTTP requests on OkHttp's threads and reports to the request's callback: the
 * body text for codes 200 to 399, otherwise the error from responseError().
 */
object RequestQueue {

    private val client by lazy { OkHttpClient() }

    private val scheduler by lazy {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "RequestQueue-delay").apply { isDaemon = true }
        }
    }

    @JvmStatic
    fun execute(request: HttpRequest) {
        val body = request.body?.let { it.content().toRequestBody(it.contentType().toMediaTypeOrNull()) }
        // A malformed url or a body-less POST/PUT is reported like any other failure.
        val httpRequest = try {
            Request.Builder()
                .url(onThisMachine(request.url))
                .method(request.method, body)
                .build()
        } catch (e: IllegalArgumentException) {
            request.callback?.onError(e)
            return
        }
        client.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                request.callback?.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val error = it.responseError()
                    if (error != null) {
                        request.callback?.onError(error)
                    } else {
                        request.callback?.onSuccess(it.body?.string() ?: "")
                    }
                }
            }
        })
    }

    /** [url] at the chat service's address of this machine when it names that service's host, else [url]. */
    private fun onThisMachine(url: String): String {
        val service = System.getProperty(a_2.SERVICE_URL_PROPERTY) ?: return url
        val host = "https://" + service.substringAfter("://").trimEnd('/') + "/"
        return if (url.startsWith(host)) service.trimEnd('/') + "/" + url.removePrefix(host) else url
    }

    @JvmStatic
    fun executeDelayed(request: HttpRequest, delayMillis: Int) {
        scheduler.schedule({ execute(request) }, delayMillis.toLong(), TimeUnit.MILLISECONDS)
    }
}
