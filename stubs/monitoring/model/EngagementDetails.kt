// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.model; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.model

import org.json.JSONObject

/**
 * The parts of a monitoring response the module uses. Absent fields are null; engagements() is
 * null when the response has no engagement list.
 */
class EngagementDetails private constructor(
    private val sessionId: String?,
    private val visitorId: String?,
    private val startTime: String?,
    private val endTime: String?,
    private val engagements: List<EngagementItem>?,
) {
    fun sessionId(): String? = sessionId

    fun visitorId(): String? = visitorId

    fun startTime(): String? = startTime

    fun endTime(): String? = endTime

    fun engagements(): List<EngagementItem>? = engagements

    companion object {
        /**
         * Throws JSONException when the text is not a JSON object.
         */
        @JvmStatic
        fun fromJson(response: String): EngagementDetails {
            val json = JSONObject(response)
            val engagements = json.optJSONArray(ResponseKeys.ENGAGEMENT_DETAILS)?.let { array ->
                (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(::EngagementItem) }
            }
            return EngagementDetails(
                json.optStringOrNull(ResponseKeys.SESSION_ID),
                json.optStringOrNull(ResponseKeys.VISITOR_ID),
                json.optStringOrNull(ResponseKeys.START_TIME),
                json.optStringOrNull(ResponseKeys.END_TIME),
                engagements
            )
        }

        private fun JSONObject.optStringOrNull(key: String): String? =
            if (has(key) && !isNull(key)) getString(key) else null
    }
}
