package monitoring.core

/**
 * A request of the monitoring module; execute() sends it and reports through its own callback.
 */
interface SdkRequest {
    fun execute()
}
