/*
 * Turns a callback-based EngagementRequester request into suspend functions that return a mapped
 * a_2 value or null. Both fetch methods build a slot list with CampaignListFactory and params with
 * EngagementParamsFactory, then suspend in requestCampaign until the callback fires. A success
 * response is converted by EngagementCampaignMapper, while any error becomes null rather than an
 * exception.
 */
package uk.co.alviro.creditcard.chat.usecase.engine

import app.adapters2.AppConfig
import android.content.Context
import monitoring.callbacks.MonitoringResultCallback
import raldabex.CampaignListFactory
import raldabex.EngagementCampaignMapper
import raldabex.EngagementParamsFactory
import com.evdedex.infra.a_2
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.params.EngagementParams
import engagementrequest.EngagementRequester
import monitoring.responses.EngagementResponse
import monitoring.model.EngagementSlot
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.model.AccountDetailsModel

class EngagementMonitoring(
    private val context: Context,
    private val buildConfigInfoProvider: AppConfig,
    private val monitoringIdentityMapper: CampaignListFactory,
    private val monitoringParamsMapper: EngagementParamsFactory,
    private val campaignInfoMapper: EngagementCampaignMapper,
) {
    /**
     * Slots are derived from accountDetails, and params come from createLanguageParams applied to
     * AppConfig.
     */
    suspend fun fetchForAccount(accountDetails: AccountDetailsModel): a_2? =
        suspendCancellableCoroutine { cont ->
            requestCampaign(
                cont,
                monitoringIdentityMapper.createCampaignList(accountDetails),
                monitoringParamsMapper.createLanguageParams(buildConfigInfoProvider),
            )
        }

    /**
     * Follows the same flow as fetchForAccount, using createEmptyCampaignList and
     * createDefaultParams, so no account is needed.
     */
    suspend fun fetchDefault(): a_2? =
        suspendCancellableCoroutine { cont ->
            requestCampaign(
                cont,
                monitoringIdentityMapper.createEmptyCampaignList(),
                monitoringParamsMapper.createDefaultParams(buildConfigInfoProvider),
            )
        }

    /**
     * The continuation must be resumed exactly once, because a second resume throws. A resume that
     * arrives after the caller was cancelled is dropped. If no callback fires at all, the caller
     * waits until it is cancelled.
     */
    private fun requestCampaign(
        cont: CancellableContinuation<a_2?>,
        slots: List<EngagementSlot>,
        params: EngagementParams,
    ) {
        EngagementRequester.request(
            context.applicationContext,
            slots,
            params,
            object : MonitoringResultCallback {
                override fun onSuccess(response: EngagementResponse) {
                    cont.resumeWith(Result.success(campaignInfoMapper.toCampaignInfo(response)))
                }

                override fun onError(
                    errorType: MonitoringErrorType,
                    e: Exception?,
                ) {
                    // The error type and exception are discarded, so callers only see null.
                    cont.resumeWith(Result.success(null))
                }
            },
        )
    }
}
