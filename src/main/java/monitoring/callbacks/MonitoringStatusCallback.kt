/*
 * Narrows MonitoringCallback so success delivers a MonitoringStatus and failure delivers an error
 * type plus a nullable Exception.
 */
package monitoring.callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType

import monitoring.responses.MonitoringStatus

interface MonitoringStatusCallback : MonitoringCallback<MonitoringStatus, Exception> {
    override fun onSuccess(status: MonitoringStatus)
    override fun onError(errorType: MonitoringErrorType, exception:Exception?)
}
