package raldabex

import com.evdedex.infra.BadArgumentException
import com.evdedex.infra.CampaignInfo
import logging.Logger
import monitoring.model.EngagementItem
import monitoring.responses.EngagementResponse

/**
 * Class that maps an EngagementResponse to a CampaignInfo object.
 */
class EngagementCampaignMapper {

    /**
     * Converts EngagementResponse to CampaignInfo object.
     * @param engagementResponse Object to convert.
     * @return CampaignInfo we build from the provided EngagementResponse.
     */
    fun toCampaignInfo(engagementResponse: EngagementResponse): CampaignInfo? {
        val engagementList = engagementResponse.getEngagementList()
        // verify at least one engagement returned from LP campaign.
        val campaignInfo = if (engagementList != null && engagementList.isNotEmpty()) {
            // This return leaves the function directly with the built value, which is null if
            // building failed. A null or empty engagement list yields null.
            return buildCampaignInfo(engagementList, engagementResponse)
        } else {
            null
        }
        return campaignInfo
    }

    /**
     * Builds the CampaignInfo object with the first item in engagement list.
     * @param engagementList List of engagements we use to build the CampaignInfo.
     * @param engagementResponse Response object for getting information as startTime and endTime.
     */
    fun buildCampaignInfo(
        engagementList: List<EngagementItem>,
        engagementResponse: EngagementResponse
    ): CampaignInfo? {
        var campaignInfo : CampaignInfo? = null
        try {
            // Only the first engagement is used, so the list must be non-empty or indexing throws.
            // Non-numeric ids become 0 rather than failing.
            campaignInfo = CampaignInfo(
                parseLongOrZero(engagementList[0].getCampaignId()),
                parseLongOrZero(engagementList[0].getEngagementId()),
                engagementList[0].getContentType(),
                engagementResponse.getStartTime(),
                engagementResponse.getEndTime()
            )
        } catch (e: BadArgumentException) {
            // A BadArgumentException is logged and the result stays null. Any other exception
            // propagates to the caller.
            Logger.error("Error Creating Evdedex Campaign : " + e.localizedMessage)
        }

        return campaignInfo
    }

    /**
     * Parse string returning a long. Returns 0 if not parsed properly.
     * @param str The string to parse.
     * @return Long after parsing, or 0 if not a valid long number.
     */
    fun parseLongOrZero(str: String): Long {
        var result = 0L
        try {
            // Any parse failure yields 0. For example, "42" gives 42, while "abc", "" and values
            // beyond the Long range all give 0.
            result = str.toLong()
        } catch (e: Exception) {
        }
        return result
    }
}
