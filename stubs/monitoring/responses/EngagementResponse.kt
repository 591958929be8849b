// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.responses; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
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
}
