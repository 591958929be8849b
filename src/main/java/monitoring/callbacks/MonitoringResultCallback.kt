/*
 * Narrows MonitoringCallback so success delivers an EngagementResponse and failure delivers an
 * error type plus an optional Exception.
 */
package monitoring.callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType

import monitoring.responses.EngagementResponse

interface MonitoringResultCallback : MonitoringCallback<EngagementResponse, Exception> {
    override fun onSuccess(response: EngagementResponse)
    override fun onError(errorType: MonitoringErrorType, exception:Exception?)
}
