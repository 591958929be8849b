// Stand-in for the chat SDK's engagement request entry point (renamed package engagementrequest; the SDK is
// proprietary and not on the class path; its request classes are in src/main/java/monitoring/request).
package engagementrequest

import android.content.Context
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.callbacks.MonitoringResultCallback
import monitoring.core.MonitoringController
import monitoring.model.EngagementSlot
import monitoring.params.EngagementParams
import monitoring.request.GetEngagementRequest

/**
 * Asks the monitoring service which engagement is offered for the given identities and params.
 */
object EngagementRequester {

    /**
     * Without an initialised monitoring account nothing is sent, and the callback gets
     * PARAMETER_MISSING.
     */
    @JvmStatic
    fun request(
        context: Context,
        identities: List<EngagementSlot>,
        params: EngagementParams,
        callback: MonitoringResultCallback,
    ) {
        if (MonitoringController.getInstance().accountConfig() == null) {
            MonitoringController.getInstance().post(Runnable {
                callback.onError(
                    MonitoringErrorType.PARAMETER_MISSING,
                    IllegalStateException("Monitoring is not initialised")
                )
            })
            return
        }
        GetEngagementRequest(context, identities, params, callback).execute()
    }
}
