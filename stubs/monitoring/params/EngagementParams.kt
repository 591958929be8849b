// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.params; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.params

import org.json.JSONArray

/**
 * What a monitoring request asks about: the page, the entry points and the engagement
 * attributes. Null parts are left out of the request.
 */
class EngagementParams(
    private val pageId: String?,
    private val entryPoints: JSONArray?,
    private val engagementAttributes: JSONArray?,
) {
    fun pageId(): String? = pageId

    fun entryPoints(): JSONArray? = entryPoints

    fun engagementAttributes(): JSONArray? = engagementAttributes
}
