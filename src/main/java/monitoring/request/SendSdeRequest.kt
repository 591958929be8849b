/*
 * Sends an SDE request to the monitoring service for the given identities and reports the
 * resulting status to a MonitoringStatusCallback. It extends the base body with a pageId when one
 * is set and uses the send_sde_url resource as its URL template. Sending and retries are left to
 * the base class. On a response it stores session and visitor ids on the account config and posts
 * a MonitoringStatus built from the parsed details; errors are posted to the same callback.
 */
package monitoring.request

import android.content.Context
import android.text.TextUtils
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.infra.network.http.request.c_2
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.R
import monitoring.callbacks.MonitoringStatusCallback
import monitoring.core.MonitoringController
import monitoring.model.EngagementDetails
import monitoring.model.EngagementSlot
import monitoring.params.EngagementParams
import monitoring.responses.MonitoringStatus
import org.json.JSONObject

/**
 * SendSdeRequest.kt
 *
 * Send SDE Request object
 *
 */
class SendSdeRequest(
    context: Context,
    identities: List<EngagementSlot>?,
    monitoringParams: EngagementParams?,
    val callback: MonitoringStatusCallback
) : BaseMonitoringRequest(
    context,
    identities,
    monitoringParams
) {


    // OVERRIDE

    override fun buildRequestBody(
        identities: List<EngagementSlot>?,
        monitoringParams: EngagementParams?
    ): JSONObject {
        // Build the request body
        val requestBody = super.buildRequestBody(identities, monitoringParams)
        // isEmpty treats null as empty, so pageId is added only when it is a non-empty string.
        if (!TextUtils.isEmpty(monitoringParams?.pageId())) {
            monitoringParams?.pageId()?.let { requestBody.put("pageId", it) }
        }
        return requestBody
    }

    /**
     * Delivered through the controller's post, like the success path, rather than called directly
     * from the network callback.
     */
    override fun notifyError(monitoringErrorType: MonitoringErrorType, exception: Exception?) {
        MonitoringController.getInstance().post(
            Runnable {
                callback.onError(
                    monitoringErrorType,
                    exception
                )
            })
    }

    /**
     * The URL includes the vid and sid params when the account already holds either id.
     */
    override fun createHttpRequest(): HttpRequest = c_2(buildRequestUrl())

    override val urlTemplate: String
        get() = context.resources.getString(R.string.send_sde_url)

    /**
     * No engagements or connector check is made here. The session and visitor ids are written to
     * the account before the status is posted.
     */
    protected override fun handleResponse(response: String) {
        val engagementDetails = EngagementDetails.fromJson(response)
        val sessionId = engagementDetails.sessionId()
        account?.setSessionId(engagementDetails.sessionId())
        val visitorId = engagementDetails.visitorId()
        account?.setVisitorId(engagementDetails.visitorId())
        MonitoringController.getInstance().post(
            Runnable {
                // notify the callback with the engagement details from the server
                val monitoringStatus = MonitoringStatus(engagementDetails)
                callback.onSuccess(monitoringStatus)
            })
    }


    // COMPANION OBJECT

    companion object
}
