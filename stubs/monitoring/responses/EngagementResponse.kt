package monitoring.responses

import monitoring.model.EngagementDetails
import monitoring.model.EngagementItem

/**
 * Result of a get-engagement request.
 */
class EngagementResponse(private val engagementDetails: EngagementDetails) {

    fun getEngagementList(): List<EngagementItem>? = engagementDetails.engagements()

    fun getStartTime(): String? = engagementDetails.startTime()

    fun getEndTime(): String? = engagementDetails.endTime()

    fun getSessionId(): String? = engagementDetails.sessionId()

    fun getVisitorId(): String? = engagementDetails.visitorId()
}
