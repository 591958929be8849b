// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.model; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.model

import org.json.JSONObject

/**
 * One engagement offered by the monitoring service. Missing string fields read as "".
 */
class EngagementItem(private val json: JSONObject) {

    fun getCampaignId(): String = json.optString(ResponseKeys.CAMPAIGN_ID)

    fun getEngagementId(): String = json.optString(ResponseKeys.ENGAGEMENT_ID)

    fun getContentType(): String = json.optString(ResponseKeys.CONTENT_TYPE)

    fun connectorId(): String = json.optString(ResponseKeys.CONNECTOR_ID)
}
