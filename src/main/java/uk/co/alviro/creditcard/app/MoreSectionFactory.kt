/*
 * Builds SectionMenuList objects for the More screen. Each starts as an empty list tied to the
 * given remote config, and items are added according to the flags in userPermissions and, in
 * createMoreList, whether the user is authenticated.
 */
package uk.co.alviro.creditcard.app

import app.config.BrandFeatureConfig
import app.config.CombinedFeatureFlags
import app.config.SharedPrefsFeatureToggleStore
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.ui.main.more.SectionMenuList

/** Builds the "More" section menus from the user's permissions and the remote config. */
class MoreSectionFactory(private var userPermissions: CombinedFeatureFlags) {

    /**
     * Both arguments are ignored apart from passing the config on, so the result is always an
     * empty menu.
     */
    fun createEmptyMoreList(isAuthenticated: Boolean, remoteConfig: BrandFeatureConfig): SectionMenuList {
        return SectionMenuList(ArrayList(), remoteConfig)
    }

    fun createRewardsMoreList(remoteConfig: BrandFeatureConfig): SectionMenuList {
        val menu = SectionMenuList(ArrayList(), remoteConfig)
        // Either cashback or rewards redemption is enough for the rewards terms item to appear.
        if (userPermissions.isCashbackEnabled() || userPermissions.isRewardsRedemptionEnabled()){
            menu.addItem(Section.REWARDS_TERMS, "rewards_terms")
        }
        return menu
    }

    fun createMoreList(
        isAuthenticated: Boolean,
        remoteConfig: BrandFeatureConfig,
        featureToggles: SharedPrefsFeatureToggleStore
    ): SectionMenuList {
        return SectionMenuList(ArrayList(), remoteConfig).apply {
            // Unauthenticated users get an empty menu; authenticated users always get change
            // billing date, preceded by credit coach when that flag is on.
            if (isAuthenticated) {
                if (userPermissions.isAlveRioEnabled()) {
                    addItem(Section.CREDIT_COACH, "")
                }
                addItem(Section.CHANGE_BILLING_DATE, "change_billing_date")
            }
        }
    }
}
