package monitoring.responses

import monitoring.model.EngagementDetails

/**
 * Result of a send-SDE request: the session and visitor the server recorded the events for.
 */
class MonitoringStatus(private val engagementDetails: EngagementDetails) {

    fun getSessionId(): String? = engagementDetails.sessionId()

    fun getVisitorId(): String? = engagementDetails.visitorId()
}
