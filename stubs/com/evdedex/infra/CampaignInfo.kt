// Stand-in for the chat SDK's CampaignInfo (the SDK is proprietary and not on the class path); com.evdedex.infra.a_2
// is its obfuscated name in the app's code.
package com.evdedex.infra

/**
 * The engagement a conversation is started for. Both ids must be positive.
 */
class CampaignInfo(
    private val campaignId: Long,
    private val engagementId: Long,
    private val contentType: String?,
    private val startTime: String?,
    private val endTime: String?,
) {
    init {
        if (campaignId <= 0 || engagementId <= 0) {
            throw BadArgumentException("campaignId and engagementId must be positive (campaignId=$campaignId, engagementId=$engagementId)")
        }
    }

    override fun toString(): String =
        "CampaignInfo(campaignId=$campaignId, engagementId=$engagementId, contentType=$contentType, startTime=$startTime, endTime=$endTime)"
}

typealias a_2 = CampaignInfo
