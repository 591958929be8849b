// Stand-in for the chat SDK's monitoring API (obfuscated name xf.a_2; the SDK is proprietary and not on the class
// path). b = send SDEs (engagement attributes) for identities: the SDK's SendSdeRequest (src/main/java/monitoring/request)
// sends them to the monitoring account that a_2.h set up; without one, the callback gets PARAMETER_MISSING on the
// main thread.
package xf

import android.content.Context
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.callbacks.MonitoringStatusCallback
import monitoring.core.MonitoringController
import monitoring.model.EngagementSlot
import monitoring.params.EngagementParams
import monitoring.request.SendSdeRequest
import monitoring.responses.MonitoringStatus
import yf.c_2

object a_2 {
    @JvmStatic
    fun b(context: Context, identities: List<EngagementSlot>, params: EngagementParams, callback: c_2) {
        if (MonitoringController.getInstance().accountConfig() == null) {
            MonitoringController.getInstance().post(Runnable {
                callback.d(MonitoringErrorType.PARAMETER_MISSING, IllegalStateException("Monitoring is not initialised"))
            })
            return
        }
        SendSdeRequest(context, identities, params, object : MonitoringStatusCallback {
            override fun onSuccess(status: MonitoringStatus) = callback.onSuccess(zf.b_2())

            override fun onError(errorType: MonitoringErrorType, exception: Exception?) = callback.d(errorType, exception)
        }).execute()
    }
}
