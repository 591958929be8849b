// Stand-in for the bank's servers (test use only): a small HTTP server on 127.0.0.1 that answers the app's
// mobile REST API (under api/v6/), the REST BFF (features) and the GraphQL BFF (graphql) from the state in
// BankState, seeded from stubs/data/customers.json, and the chat vendor's monitoring service (MonitoringApi).
// Not the bank's code; written from the app's callers.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One request, as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val exchange: HttpExchange,
    val body: Map<String, Any?>,
) {
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
}

/** One answer; [body] is written as JSON, or as it is when it is a ByteArray of [contentType]. */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json")

/**
 * Usage from a test: `BankServer.start().use { server -> server.publishUrl(); ... }`.
 * The app's bases: [mobileApiUrl] (EnvDetails mobileAPIBaseURL + mobileAPIVersion), [bffUrl] (bffRestAPIBaseURL),
 * [graphqlUrl] (bffURL). Test hooks live on [state]: lastOtp(username) (the code "sent by SMS"),
 * expireAccessTokens(), features["prod_maintenance"] / ["dev_key_brand_closed"], minimumAppVersion (tombstone),
 * customer(username).account / .cards for checking what the app changed. Requests are handled one at a time.
 * Besides the APIs it serves the pages the app's answers link to: /documents/<id>.pdf (archived statements),
 * /fasterpayments/consent/<id> (the customer's bank authorising a pay-by-bank payment; decision=reject refuses it)
 * and /creditview/<page> (credit report); each link carries a signature (sig) made by [state].
 */
class BankServer private constructor(private val http: HttpServer, val state: BankState) : Closeable {
    private val mobileApi = MobileApi(state)
    private val graphQl = GraphQlApi(state)
    private val documents = DocumentsApi(state)
    private val servicing = mobileApi.servicing

    /** The chat vendor's monitoring service (/api/account/), at the address that [publishUrl] gives the chat SDK. */
    val monitoring = MonitoringApi()

    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"
    val mobileApiUrl: String get() = baseUrl + "api/v6/"
    val bffUrl: String get() = baseUrl
    val graphqlUrl: String get() = baseUrl + "graphql"

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = read(exchange)
            checkAppVersion(call)
            val mobilePath = Regex("^/api/v\\d+/(.*)$").find(call.path)?.groupValues?.get(1)
            when {
                mobilePath != null -> mobileApi.handle(call, mobilePath)
                call.path == "/graphql" -> graphQl.handle(call)
                call.path == "/features" && call.method == "GET" -> mobileApi.features(call, wrapped = false)
                call.path == "/integrity/token" && call.method == "POST" -> mobileApi.integrity(call)
                call.path == "/content/retailers" && call.method == "GET" -> Reply(200, state.retailers)
                call.path.startsWith("/documents/") && call.method == "GET" -> documents.handle(call)
                call.path.startsWith("/fasterpayments/consent/") -> servicing.bankConsent(call)
                call.path.startsWith("/creditview/") && call.method == "GET" -> servicing.creditViewPage(call)
                call.path.startsWith("/api/account/") -> monitoring.handle(call)
                else -> throw ApiError(404, "InvalidRequestException", "No route for ${call.method} ${call.path}")
            }
        } catch (e: ApiError) {
            if (e.type == "Tombstone" && exchange.requestURI.path == "/graphql") graphQl.tombstone() else errorReply(e, exchange)
        } catch (e: Exception) {
            Reply(500, mapOf("errorType" to "InternalServerError", "errors" to listOf(mapOf("message" to e.toString()))))
        }
        val bytes = reply.body as? ByteArray ?: Json.write(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun read(exchange: HttpExchange): Call {
        val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2).map { p -> URLDecoder.decode(p, "UTF-8") }
            k to v
        }
        // A body sent as a JSON string holding JSON (the BFF's @Body String through Moshi) is read as that JSON.
        @Suppress("UNCHECKED_CAST")
        val body = if (exchange.requestURI.path.startsWith("/fasterpayments/consent/")) emptyMap()
        else runCatching { Json.parse(text).let { if (it is String) Json.obj(it) else it as? Map<String, Any?> ?: emptyMap() } }
            .getOrElse { throw ApiError(400, "InvalidRequestException", "Body is not JSON") }
        return Call(exchange.requestMethod, exchange.requestURI.path, query, exchange, body)
    }

    /** The kill switch for old app versions: ApiExceptionMapper maps "Tombstone" (HTTP 418) to TombstoneException. */
    private fun checkAppVersion(call: Call) {
        val version = call.header("X-App-Version")?.let(::versionParts) ?: return
        if (compareVersions(version, versionParts(state.minimumAppVersion) ?: return) < 0) {
            throw ApiError(418, "Tombstone", "App version too old")
        }
    }

    private fun errorReply(e: ApiError, exchange: HttpExchange): Reply {
        if (e.status == 401) {
            // Read by uk.co.alviro.auth.TokenAuthenticator before it refreshes and retries.
            exchange.responseHeaders.add("WWW-Authenticate", "Bearer error=\"invalid_token\"")
        }
        // No errorCode: the app reads it as an enum of codes that it does not list.
        val error = mapOf("type" to e.type, "message" to e.message, "data" to e.data)
        return Reply(e.status, mapOf("errorType" to e.type, "errors" to listOf(error)))
    }

    /**
     * Sets the system property [URL_PROPERTY] to [baseUrl], for app code that takes its server address from it, and
     * [CHAT_URL_PROPERTY] (the chat SDK stand-in's service) to the same, for [monitoring].
     */
    fun publishUrl(): BankServer = apply { listOf(URL_PROPERTY, CHAT_URL_PROPERTY).forEach { System.setProperty(it, baseUrl) } }

    override fun close() {
        listOf(URL_PROPERTY, CHAT_URL_PROPERTY).filter { System.getProperty(it) == baseUrl }.forEach(System::clearProperty)
        http.stop(0)
        (http.executor as? ExecutorService)?.shutdown()
    }

    companion object {
        const val URL_PROPERTY = "bank.server.url"
        const val CHAT_URL_PROPERTY = com.evdedex.messaging.sdk.api.a_2.SERVICE_URL_PROPERTY

        /** Starts a server on a free loopback port (or [port]), seeded from [dataFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: File = defaultDataFile(), port: Int = 0): BankServer {
            val state = BankState(Json.obj(dataFile.readText()))
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = BankServer(http, state)
            state.baseUrl = server.baseUrl
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newSingleThreadExecutor { r -> Thread(r, "bank-server").apply { isDaemon = true } }
            http.start()
            return server
        }

        /** System property `bank.server.data`, else stubs/data/customers.json in the working directory or above it. */
        @JvmStatic
        fun defaultDataFile(): File {
            System.getProperty("bank.server.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                File(dir, "stubs/data/customers.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/data/customers.json not found; set -Dbank.server.data=<file>")
        }

        internal fun versionParts(version: String): List<Int>? =
            version.split('.').map { it.toIntOrNull() ?: return null }

        internal fun compareVersions(a: List<Int>, b: List<Int>): Int {
            for (i in 0 until maxOf(a.size, b.size)) {
                val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
