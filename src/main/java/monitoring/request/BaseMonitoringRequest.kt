/*
 * Shared flow for monitoring API calls. A subclass supplies the URL template, the concrete HTTP
 * request, response handling and error delivery. execute builds the JSON body from the identities
 * and engagement parameters, attaches a callback and queues the request. Failures are retried with
 * a growing delay until a limit, and then reported through notifyError. Session and visitor ids
 * live on the shared AccountConfig: buildRequestUrl reads them, while updateVisitorId and the
 * subclasses' handleResponse write them.
 */
package monitoring.request

import android.content.Context
import android.text.TextUtils
import app.network2.RequestQueue
import com.evdedex.infra.Infra
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.f_2
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import logging.Logger
import monitoring.account.AccountConfig
import monitoring.core.MonitoringController
import monitoring.core.SdkRequest
import monitoring.model.EngagementSlot
import monitoring.params.EngagementParams
import network.body.JsonBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * BaseMonitoringRequest.kt
 * Base class for requests related to the Monitoring API.
 */
abstract class BaseMonitoringRequest(
    val context: Context,
    private val identities: List<EngagementSlot>?,
    private val monitoringParams: EngagementParams?
) : SdkRequest {

    // PROPERTIES

    private var retryCount: Int = 1
    /**
     * Appended only by buildRequestUrl, visitor id first and then session id. A missing id becomes
     * empty, so visitor v1 with no session gives "&vid=v1&sid=".
     */
    private val visitorParamsFormat: String = "&vid=%s&sid=%s"

    /**
     * Formatted in buildRequestUrl with three arguments, in this order: monitoring domain, brand
     * id and app installation id.
     */
    protected abstract val urlTemplate: String

    /**
     * Captured once at construction. updateVisitorId and the subclasses' handleResponse write
     * session and visitor ids back to this same object.
     */
    protected val account: AccountConfig? = MonitoringController.getInstance().accountConfig()


    // METHODS

    private fun buildBaseUrl(): String = "https://${account?.issuerDomain()}"

    /**
     * Returns the consumer id only when the first consumer-manager call returns true and the
     * second returns non-null. Otherwise it returns null, which leaves sub out of the identity.
     */
    private fun findConsumerId(brandId: String?): String? {
        if (Infra.instance.consumerManager.m()) {
            Infra.instance.consumerManager.f()?.let {
                return it.consumerId()
            }
        }
        return null
    }

    protected open fun buildRequestBody(
        identities: List<EngagementSlot>?,
        monitoringParams: EngagementParams?
    ): JSONObject {
        val requestBody = JSONObject()

        // identities
        val identitiesJsonArray = JSONArray()
        // An identity with a subject is sent as acr "loa1" with that sub, plus iss only if an
        // issuer is set. One without a subject gets acr "0", the issuer domain URL as iss, and the
        // consumer id as sub when one is found.
        identities?.forEach {
            val identityJson = JSONObject()
            if (!TextUtils.isEmpty(it.subject())) {
                if (!TextUtils.isEmpty(it.issuer())) {
                    identityJson.put("iss", it.issuer())
                }
                identityJson.put("acr", "loa1")
                identityJson.put("sub", it.subject())
            } else {
                identityJson.put("acr", "0")
                val brandId = account?.brandId()
                identityJson.put("iss", buildBaseUrl())
                val consumerId = findConsumerId(brandId)
                if (!consumerId.isNullOrBlank()) {
                    identityJson.put("sub", consumerId)
                }
            }
            identitiesJsonArray.put(identityJson)
        }
        // identities is always put, as an empty array when the list is null or empty. entryPoints
        // and engagementAttributes below are added only when non-null.
        requestBody.put("identities", identitiesJsonArray)

        // entry points
        val entryPoints = monitoringParams?.entryPoints()
        if (entryPoints != null) {
            requestBody.put("entryPoints", entryPoints)
        }

        // engagement attributes
        val engagementAttributes = monitoringParams?.engagementAttributes()
        if (engagementAttributes != null) {
            requestBody.put("engagementAttributes", engagementAttributes)
        }

        return requestBody
    }

    protected open fun buildRequestUrl(): String {
        var requestUrl = String.format(
            urlTemplate,
            account?.monitoringDomain(),
            account?.brandId(),
            account?.appInstallationId()
        )
        // Either id alone is enough to append both params. The absent one is sent empty through
        // orEmpty.
        if (account?.sessionId() != null || account?.visitorId() != null) {
            Logger.debug(
                "BaseMonitoringRequest", "SessionId and VisitorId exist. Add them as request params (SessionId=" +
                        account?.sessionId() + ", VisitorId=" + account?.visitorId() + ")"
            )
            val visitorParams = String.format(visitorParamsFormat, account?.visitorId().orEmpty(), account?.sessionId().orEmpty())
            requestUrl += visitorParams
        }
        return requestUrl
    }

    protected abstract fun createHttpRequest(): HttpRequest

    protected open fun handleRequestError(e: Exception?, httpRequest: HttpRequest) {
        // retryCount starts at 1, and the postfix increment logs the old value but delays with the
        // new one. Failures 1 to 4 are retried after delays of 2000, 3000, 4000 and 5000. The
        // fifth failure sees 5, gives up and calls notifyError with REQUEST_ERROR.
        if (retryCount > 4) {
            Logger.debug("BaseMonitoringRequest", "Done with retries (retry number $retryCount).")
            e?.let { Logger.error("BaseMonitoringRequest", ErrorCode.ERR_00000052, "Error: ", it) }
            notifyError(MonitoringErrorType.REQUEST_ERROR, e)
        } else {
            Logger.debug("BaseMonitoringRequest", "Retry No. ${retryCount++}")
            RequestQueue.executeDelayed(httpRequest, retryCount * 1000)
        }
    }

    protected abstract fun handleResponse(response: String)

    protected abstract fun notifyError(monitoringErrorType: MonitoringErrorType, exception: Exception?)

    /**
     * Takes the text after "body:" (or the whole message if that marker is absent), parses it as
     * JSON, and keeps the part of its message field after "vid: ". A message field of "x vid: abc"
     * stores "abc". A body that is not JSON, or has no message key, throws JSONException.
     */
    protected fun updateVisitorId(message: String?) {
        if (message != null) {
            val bodyMessage = message.substringAfter("body:")
            val bodyJson = JSONObject(bodyMessage)
            val messageString = bodyJson.getString("message")
            val visitorId = messageString.substringAfter("vid: ")
            account?.setVisitorId(visitorId)
        }
    }


    // OVERRIDE

    override fun execute() {
        // Subclasses override buildRequestBody to add fields, so the body they extend comes from
        // this call. The body is logged masked and indented four spaces.
        val httpRequest = createHttpRequest()

        // create the request body from the engagement parameters
        val body = buildRequestBody(identities, monitoringParams)

        // set the http body
        httpRequest.l(JsonBody(body))
        Logger.debug("BaseMonitoringRequest", "Sending body: " + Logger.mask(body.toString(4)))

        // set the callback when request finishes
        httpRequest.m(object : f_2<String, Exception> {

            override fun onError(e: Exception?) {
                val message = e?.message
                // For this error the visitor id is taken from the error text and the URL is
                // rebuilt, so the retry carries the new vid param.
                if (message != null && message.contains("internalCode\":20")) {
                    updateVisitorId(message)
                    httpRequest.p(buildRequestUrl())
                    Logger.debug("BaseMonitoringRequest", "Account is not loaded yet. Retry...")
                } else {
                    e?.let {
                        Logger.warnWithException("BaseMonitoringRequest", "Request error.", it)
                    }
                }
                // Both branches reach this call, so the rebuilt-URL case also counts toward the
                // retry limit.
                handleRequestError(e, httpRequest)
            }

            override fun onSuccess(result: String?) {
                if (result != null) {
                    try {
                        // The parse here only feeds the masked debug log. A JSONException is
                        // logged, and handleResponse still receives the raw string.
                        val responseJson = JSONObject(result)
                        Logger.debug("BaseMonitoringRequest", "Response: " + Logger.mask(responseJson.toString(4)))
                    } catch (e: JSONException) {
                        Logger.warnWithException("BaseMonitoringRequest", "Error parsing response: " + Logger.mask(result), e)
                    }
                    handleResponse(result)
                } else {
                    // A null result reaches neither handleResponse nor notifyError, so the
                    // subclass callback is not called.
                    Logger.warn("BaseMonitoringRequest", "Error parsing response: value is null.")
                }
            }
        })

        // queue the request
        RequestQueue.execute(httpRequest)
    }

    // COMPANION OBJECT

    companion object
}
