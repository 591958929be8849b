// Stand-in for the chat SDK's monitoring API (obfuscated name xf.a_2; the SDK is proprietary and not on the class
// path). b = send SDEs (engagement attributes) for identities. The stand-in SDK is never initialised (its chat service
// cannot be reached), so the request is not sent and the callback gets PARAMETER_MISSING on the main thread.
package xf

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.model.EngagementSlot
import monitoring.params.EngagementParams
import yf.c_2

object a_2 {
    @JvmStatic
    fun b(context: Context, identities: List<EngagementSlot>, params: EngagementParams, callback: c_2) {
        Handler(Looper.getMainLooper()).post {
            callback.d(MonitoringErrorType.PARAMETER_MISSING, IllegalStateException("Monitoring is not initialised"))
        }
    }
}
