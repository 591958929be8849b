/*
 * Fetches an engagement's configuration from the account CDN domain and passes on the language
 * field from the response. GetEngagementRequest creates it with the campaign, engagement and
 * revision ids it parsed from a successful engagement lookup. The URL is formatted from the
 * account config captured at construction. The request is queued, and its success callback feeds
 * parseLanguage, while network and parse failures are only logged.
 */
package monitoring.request

import app.network2.RequestQueue
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.f_2
import com.evdedex.infra.network.http.request.a_2
import com.evdedex.infra.utils.x_2
import logging.Logger
import monitoring.account.AccountConfig
import monitoring.core.MonitoringController
import monitoring.core.SdkRequest
import monitoring.model.ResponseKeys
import org.json.JSONObject

/**
 * AcCdnRequest.kt
 * Calls AcCdn to get the language using arguments from GE response.
 */
class AcCdnRequest(
    private val campaignId: String?,
    private val engagementId: String?,
    private val engagementRevision: String?
) : SdkRequest {

    // PROPERTIES

    private var config: AccountConfig? = MonitoringController.getInstance().accountConfig()


    // METHODS

    fun buildUrl(): String = String.format(
        "https://%1\$s/api/account/%2\$s/configuration/le-campaigns/campaigns/%3\$s/engagements/%4\$s/revision/%5\$s/?v=3.0",
        config?.accdnDomain(),
        config?.brandId(),
        campaignId,
        engagementId,
        engagementRevision
    )

    /**
     * Reads the LANGUAGE key from the top-level JSON object and passes it to x_2.b().g. A
     * malformed body or a missing key throws inside the try, so the error is logged as
     * ERR_00000051 and nothing is passed on.
     */
    fun parseLanguage(acCdnResponse: String) {
        try {
            val responseJson = JSONObject(acCdnResponse)
            val language = responseJson.getString(ResponseKeys.LANGUAGE)
            x_2.b().g(language)
        } catch (e: Exception) {
            Logger.error("ACCDNRequest", ErrorCode.ERR_00000051, "Failed to parse engagement language.", e)
        }
    }


    // OVERRIDE

    override fun execute() {
        val acCdnUrl = buildUrl()
        Logger.debug("ACCDNRequest", "acCdn request url: $acCdnUrl")

        // Unlike BaseMonitoringRequest, this request has no retry: a failure is logged once as
        // ERR_00000050 and parseLanguage is not called.
        val acCdnRequest = a_2(acCdnUrl).apply {
            m(object : f_2<String, Exception> {
                override fun onError(exception: Exception) {
                    Logger.error("ACCDNRequest", ErrorCode.ERR_00000050, "Failed to get engagement language.", exception)
                }

                override fun onSuccess(response: String) {
                    Logger.debug("ACCDNRequest", "AcCdn response: $response")
                    parseLanguage(response)
                }
            })
        }

        RequestQueue.execute(acCdnRequest)
    }


    // COMPANION OBJECT

    companion object
}
