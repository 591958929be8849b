package monitoring.callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType

/**
 * Result of one monitoring request: exactly one of the two methods is called.
 */
interface MonitoringCallback<T, E : Exception> {
    fun onSuccess(response: T)
    fun onError(errorType: MonitoringErrorType, exception: E?)
}
