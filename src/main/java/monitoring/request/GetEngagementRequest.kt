/*
 * Asks the monitoring service for the engagement that applies to the given identities and reports
 * it to a MonitoringResultCallback. It adds device and app details to the base request body and
 * takes its URL template from resources. The base class sends and retries the request and routes
 * the response here. handleResponse stores session, visitor and connector ids on the account
 * config, posts the result through the controller, and then starts an AcCdnRequest for the first
 * engagement's language. Errors are posted to the same callback.
 */
package monitoring.request

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.infra.network.http.request.b_2
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import logging.Logger
import monitoring.R
import monitoring.callbacks.MonitoringResultCallback
import monitoring.core.MonitoringController
import monitoring.model.EngagementDetails
import monitoring.model.EngagementItem
import monitoring.model.EngagementSlot
import monitoring.model.ResponseKeys
import monitoring.params.EngagementParams
import monitoring.responses.EngagementResponse
import org.json.JSONObject

/**
 * GetEngagementRequest.kt
 *
 * Get Engagement Request object
 */
class GetEngagementRequest(
    context: Context,
    identities: List<EngagementSlot>?,
    monitoringParams: EngagementParams?,
    val callback: MonitoringResultCallback
) : BaseMonitoringRequest(
    context,
    identities,
    monitoringParams
) {

    // METHODS

    private fun buildClientProperties(): JSONObject {
        val clientProperties = JSONObject()
        clientProperties.put("os", "ANDROID")
        clientProperties.put("osVersion", Build.VERSION.RELEASE)

        // Stays "Unavailable" when the package lookup throws NameNotFoundException, which is
        // swallowed.
        var appVersion = "Unavailable"
        try {
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        clientProperties.put("appVersion", appVersion)
        clientProperties.put("deviceFamily", "MOBILE")
        return clientProperties
    }

    /**
     * Extracts the three ids that AcCdnRequest needs. If any of them cannot be read, the error is
     * logged as ERR_00000053 and no language request is made.
     */
    private fun parseEngagementDetails(getEngagementResponse: String) {
        var campaignId: String?
        var engagementId: String?
        var engagementRevision: String?
        try {
            val responseJson = JSONObject(getEngagementResponse)
            val engagementDetailsJsonArray = responseJson.getJSONArray(ResponseKeys.ENGAGEMENT_DETAILS)
            // Only the first element is used. An empty array makes get(0) throw, which lands in
            // the catch.
            val engagementDetailsJson = JSONObject(engagementDetailsJsonArray.get(0).toString())
            campaignId = engagementDetailsJson.getString(ResponseKeys.CAMPAIGN_ID)
            engagementId = engagementDetailsJson.getString(ResponseKeys.ENGAGEMENT_ID)
            engagementRevision = engagementDetailsJson.getString(ResponseKeys.ENGAGEMENT_REVISION)
        } catch (e: Exception) {
            Logger.error("GetEngagementRequest", ErrorCode.ERR_00000053, "Failed to parse engagement details.", e)
            return
        }
        AcCdnRequest(campaignId, engagementId, engagementRevision).execute()
    }


    // OVERRIDE

    protected override fun buildRequestBody(
        identities: List<EngagementSlot>?,
        monitoringParams: EngagementParams?
    ): JSONObject {
        // Keeps identities, entryPoints and engagementAttributes from the base body and adds
        // clientProperties next to them.
        val requestBody = super.buildRequestBody(identities, monitoringParams)
        val clientProperties = buildClientProperties()
        requestBody.put("clientProperties", clientProperties)
        return requestBody
    }

    override fun notifyError(monitoringErrorType: MonitoringErrorType, exception: Exception?) {
        MonitoringController.getInstance().post(Runnable {
            callback.onError(
                monitoringErrorType,
                exception
            )
        })
    }

    override fun createHttpRequest(): HttpRequest = b_2(buildRequestUrl())

    /**
     * Read from resources on each access, then formatted by buildRequestUrl.
     */
    override val urlTemplate: String
        get() = context.resources.getString(R.string.get_engagement_url)

    protected override fun handleResponse(response: String) {
        // get the general engagement details
        val engagementDetails: EngagementDetails = EngagementDetails.fromJson(response)
        // Session and visitor ids are stored before the engagements check, so they are kept even
        // when the response ends in PARAMETER_MISSING.
        account?.setSessionId(engagementDetails.sessionId())
        account?.setVisitorId(engagementDetails.visitorId())
        try {
            val jsonArray: List<EngagementItem>? = engagementDetails.engagements()
            if (jsonArray != null && jsonArray.isNotEmpty()) {
                val engagementItem: EngagementItem = jsonArray[0]
                val connectorId: String = engagementItem.connectorId()
                account?.setConnectorId(connectorId)
            } else {
                // A null or empty engagements list is reported as PARAMETER_MISSING. It stops before
                // onSuccess and before the language lookup.
                throw NullPointerException()
            }
        } catch (e: NullPointerException) {
            // Any NullPointerException raised in the try is reported this way, not only the one
            // thrown for a missing list.
            notifyError(
                MonitoringErrorType.PARAMETER_MISSING,
                IllegalArgumentException("No connectorId because EngagementDetails is null")
            )
            return
        }
        // The success callback is posted first, and only then does the language lookup start.
        // AcCdnRequest is not awaited, so onSuccess does not carry the language.
        MonitoringController.getInstance().post(Runnable {
            // notify the callback with the engagement details from the server
            val engagementResponse = EngagementResponse(engagementDetails)
            callback.onSuccess(engagementResponse)
        })
        parseEngagementDetails(response)
    }


    // COMPANION OBJECT

    companion object
}
