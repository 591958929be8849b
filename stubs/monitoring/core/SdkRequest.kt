// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.core; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.core

/**
 * A request of the monitoring module; execute() sends it and reports through its own callback.
 */
interface SdkRequest {
    fun execute()
}
