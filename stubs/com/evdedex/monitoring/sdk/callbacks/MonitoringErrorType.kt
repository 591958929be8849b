// Stand-in for the chat SDK's monitoring error types (the SDK is proprietary and not on the class path).
package com.evdedex.monitoring.sdk.callbacks

enum class MonitoringErrorType {
    PARAMETER_MISSING,
    REQUEST_ERROR,
}
