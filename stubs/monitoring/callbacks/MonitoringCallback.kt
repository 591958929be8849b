// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.callbacks; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType

/**
 * Result of one monitoring request: exactly one of the two methods is called.
 */
interface MonitoringCallback<T, E : Exception> {
    fun onSuccess(response: T)
    fun onError(errorType: MonitoringErrorType, exception: E?)
}
