package raldabex

import android.content.Context
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.evdedex.infra.c_2
import com.evdedex.infra.model.LPWelcomeMessage
import uk.co.alviro.creditcard.chat.ChatResourceIds

class WelcomeCampaignFactory {
    /**
     * Creates a Welcome campaign information
     * @param campaignInfo - the created Campaign Info from engagement returned from server
     * @param context - used to load a welcome message resource
     * @return Created campagin
     */
    fun createWelcomeCampaign(campaignInfo: CampaignInfo?, context: Context): c_2 {
        // The calls inside run apply to this new instance. A null campaignInfo is passed through
        // as is.
        var campaign = c_2()
        campaign.run {
            val contextRef = context

            h(campaignInfo)
            k(false)
            i(LPConversationsHistoryStateToDisplay.ALL)

            // Add default welcome message
            val welcomeMessage =
                    LPWelcomeMessage(
                            contextRef.getString(ChatResourceIds.welcomeMessage)
                    )
            // The text is loaded from a string resource, so it follows the device locale.
            welcomeMessage.e(LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION )
            j(welcomeMessage)
        }
        return campaign
    }

    /**
     * Creates a Welcome Campaign
     * @param campaignInfo - the created Campaign Info from engagement returned from server
     * @param welcomeMessage - hard coded welcome message to use
     * @return Created campaign
     */
    fun createWelcomeCampaignWithMessage(campaignInfo: CampaignInfo?, welcomeMessage: String?): c_2 {
        // Same setup as createWelcomeCampaign, but with caller-supplied text that may be null, so
        // no Context is needed.
        var campaign = c_2()
        campaign.run {
            k(false)
            h(campaignInfo)
            i(LPConversationsHistoryStateToDisplay.ALL)
            val message = LPWelcomeMessage(welcomeMessage)
            message.e(LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION)
            j(message)
        }

       return campaign
    }
}
