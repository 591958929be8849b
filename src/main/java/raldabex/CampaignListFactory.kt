package raldabex

import app.model.AccountDetailsModel
import monitoring.model.EngagementSlot

class CampaignListFactory {
    /**
     * Creates a campaign list with a single engagement slot without customer number or attributes
     */
    fun createEmptyCampaignList(): ArrayList<EngagementSlot> {
        // Always exactly one slot. Both fields are null, meaning no customer number and no
        // attributes.
        return arrayListOf(EngagementSlot(null, null))
    }

    /**
     * A list with a single engagement slot with a customer number and no additional attributes is provided
     * @param accountDetails - the account details containing a customer number
     * @return campaign list for engagement service
     */
    fun createCampaignList(accountDetails: AccountDetailsModel): ArrayList<EngagementSlot> {
        // customerNumber becomes the slot's first field, and attributes stay null.
        return arrayListOf(EngagementSlot(accountDetails.customerNumber, null))
    }
}
