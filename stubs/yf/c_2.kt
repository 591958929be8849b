// Stand-in for the chat SDK's SDE callback (obfuscated name yf.c_2; the SDK is proprietary and not on the class
// path). d = error.
package yf

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import zf.b_2

interface c_2 {
    fun onSuccess(lpSdeResponse: b_2)
    fun d(errorType: MonitoringErrorType, e: Exception?)
}
