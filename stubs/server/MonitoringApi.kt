// Stand-in for the chat vendor's monitoring service (test use only), served by BankServer under /api/account/ at the
// address that publishUrl() gives the chat SDK's stand-in: the engagement lookups and SDE reports of the SDK's
// monitoring requests (src/main/java/monitoring/request) and the campaign configuration that AcCdnRequest reads.
// Not the vendor's code; written from the app's callers. It keeps what it is sent; its agents hold no conversations.
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MonitoringApi {
    /** A campaign of a brand for consumers of one assurance level ("loa1" signed in, "0" anonymous). */
    class Campaign(val campaignId: Long, val engagementId: Long, val revision: Int, @Volatile var language: String)

    /** The engagement lookups' bodies as sent (identities, entryPoints, engagementAttributes, clientProperties). */
    val lookups: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** The SDE reports' bodies as sent, per consumer (the identity's sub, else its visitor id). */
    val sdes: MutableMap<String, MutableList<Map<String, Any?>>> = ConcurrentHashMap()

    /** The campaigns made so far, by "brand/acr". */
    val campaigns: MutableMap<String, Campaign> = ConcurrentHashMap()
    private val visitors = ConcurrentHashMap<String, String>()
    private var nextId = 1000L

    fun handle(call: Call): Reply {
        val parts = call.path.removePrefix("/api/account/").trimEnd('/').split('/')
        val brand = parts[0]
        return when {
            parts.size == 4 && parts[1] == "app" && parts[3] == "engagement" && call.method == "POST" -> engagement(call, brand)
            parts.size == 4 && parts[1] == "app" && parts[3] == "report" && call.method == "PUT" -> report(call)
            parts.size == 9 && parts[1] == "configuration" && call.method == "GET" -> configuration(parts)
            else -> throw ApiError(404, "InvalidRequestException", "No monitoring route for ${call.method} ${call.path}")
        }
    }

    /** The brand's campaign for the request's first identity, made when first asked for. */
    private fun engagement(call: Call, brand: String): Reply {
        lookups += call.body
        val identity = identities(call).firstOrNull() ?: throw ApiError(400, "InvalidRequestException", "No identities")
        val acr = identity["acr"]?.toString() ?: "0"
        val campaign = synchronized(this) { campaigns.getOrPut("$brand/$acr") { Campaign(++nextId, ++nextId, 1, "en") } }
        @Suppress("UNCHECKED_CAST")
        (call.body["entryPoints"] as? List<Any?>)?.firstNotNullOfOrNull { (it as? String)?.removePrefix("lang://")?.takeIf { l -> l != it } }
            ?.let { campaign.language = it }
        val item = mapOf(
            "campaignId" to campaign.campaignId.toString(), "engagementId" to campaign.engagementId.toString(),
            "engagementRevision" to campaign.revision.toString(), "connectorId" to "$brand-$acr", "contentType" to "text/plain",
        )
        return Reply(200, visit(call, identity) + ("engagementDetails" to listOf(item)))
    }

    private fun report(call: Call): Reply {
        val identity = identities(call).firstOrNull() ?: emptyMap()
        val ids = visit(call, identity)
        sdes.getOrPut(consumer(call, identity) ?: ids.getValue("visitorId")) { CopyOnWriteArrayList() } += call.body
        return Reply(200, ids)
    }

    private fun configuration(parts: List<String>): Reply {
        val campaign = campaigns.values.firstOrNull {
            it.campaignId.toString() == parts[4] && it.engagementId.toString() == parts[6] && it.revision.toString() == parts[8]
        } ?: throw ApiError(404, "InvalidRequestException", "No such campaign")
        return Reply(200, mapOf("campaignId" to parts[4], "engagementId" to parts[6], "revision" to parts[8], "language" to campaign.language))
    }

    @Suppress("UNCHECKED_CAST")
    private fun identities(call: Call) = (call.body["identities"] as? List<Any?>).orEmpty().filterIsInstance<Map<String, Any?>>()

    private fun consumer(call: Call, identity: Map<String, Any?>): String? = identity["sub"]?.toString() ?: call.query["vid"]

    /** The visitor id sent, else the consumer's (kept per sub) or a new one, and the session id sent, else a new one. */
    private fun visit(call: Call, identity: Map<String, Any?>): Map<String, String> = synchronized(this) {
        val visitor = call.query["vid"] ?: identity["sub"]?.let { visitors.getOrPut(it.toString()) { "V${++nextId}" } } ?: "V${++nextId}"
        mapOf("sessionId" to (call.query["sid"] ?: "S${++nextId}"), "visitorId" to visitor)
    }
}
