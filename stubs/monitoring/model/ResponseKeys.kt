// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.model; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.model

/**
 * JSON keys of the monitoring and AcCdn responses.
 */
object ResponseKeys {
    const val SESSION_ID = "sessionId"
    const val VISITOR_ID = "visitorId"
    const val ENGAGEMENT_DETAILS = "engagementDetails"
    const val CAMPAIGN_ID = "campaignId"
    const val ENGAGEMENT_ID = "engagementId"
    const val ENGAGEMENT_REVISION = "engagementRevision"
    const val CONNECTOR_ID = "connectorId"
    const val CONTENT_TYPE = "contentType"
    const val START_TIME = "startTime"
    const val END_TIME = "endTime"
    const val LANGUAGE = "language"
}
