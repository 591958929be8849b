// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.responses; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.responses

import monitoring.model.EngagementDetails

/**
 * Result of a send-SDE request, made from the server's answer; nothing in the app reads it.
 */
class MonitoringStatus(engagementDetails: EngagementDetails)
