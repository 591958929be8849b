package raldabex

import app.adapters2.AppConfig
import app.model.AccountDetailsModel
import appinfo.AppInfo

/** creates AppInfo information */
class AppInfoFactory {
    /**
     * Creates an AppInfo object
     *
     * @param buildConfigInfoProvider (to retrieve relevant build config constant values)
     * @param accountDetails (containing relevant data on the account/user)
     * @return app info
     */
    fun createAppInfo(buildConfigInfoProvider : AppConfig, accountDetails : AccountDetailsModel) : AppInfo
    {
        // Name and email come from the account details and scope comes from build config. Only
        // these three fields are set on the builder.
        return AppInfo.AppInfoBuilder()
            .setCustomerName(accountDetails.customerFullName)
            .setScope(buildConfigInfoProvider.scope)
            .setCustomerEmail(accountDetails.customerEmail)
            .build()
    }
}
