/*
 * Assembles the ordered rows for the menu: headers, section items and a closing version footer.
 * Each section is added only when its userPermissions flag allows it, together with
 * isAuthenticated for the account items, while the brand and environment factories splice in their
 * own rows at fixed points. Rows collect in a SectionMenuList, which builds each item's URL from
 * remoteConfig as it is added, and that list is returned as is.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import com.newday.pulse.R
import app.config.BrandFeatureConfig
import app.config.CombinedFeatureFlags
import app.config.SharedPrefsFeatureToggleStore
import app.model.ListItem
import uk.co.alviro.creditcard.app.MoreSectionFactory
import uk.co.alviro.creditcard.app.SectionFragmentFactory
import uk.co.alviro.creditcard.model.data.SectionItem

class MoreMenuBuilder(
    private val userPermissions: CombinedFeatureFlags,
    private val remoteConfig: BrandFeatureConfig,
    private val environmentConfiguration: SectionFragmentFactory,
    private val brandConfiguration: MoreSectionFactory
) {

    fun buildMenu(isAuthenticated: Boolean, resources: Resources, featureToggles: SharedPrefsFeatureToggleStore): List<ListItem<SectionItem>> {
        // Shares remoteConfig so addItem can resolve each url key as the item is added.
        val menu = SectionMenuList(mutableListOf(), remoteConfig)
        when {
            // Each single-branch when works as an if. The My account header is only added here, so
            // when this flag is off the account items after it sit at the top of the list with no
            // header above them.
            userPermissions.isRewardsHubEnabled() && isAuthenticated -> {
                menu.addHeader(resources, R.string.label_my_account)
                menu.addItem(SectionItem.Companion.Section.INBOX, "")
            }
        }

        when {
            userPermissions.isCityChicRewardsEnabled() && isAuthenticated -> {
                menu.addItem(SectionItem.Companion.Section.CITY_CHICK_REWARDS, "")
            }
        }

        when {
            userPermissions.isSecureLoginEnabled() && isAuthenticated -> {
                menu.addItem(SectionItem.Companion.Section.ACCOUNT_SETTINGS, "account_settings")
            }
        }

        when {
            userPermissions.isTrustedRetailersEnabled() && isAuthenticated -> {
                menu.addItem(SectionItem.Companion.Section.TRUSTED_RETAILERS, "trusted_retailers")
            }
        }

        // Brand rows land after the account items and before personal loans, in the order the
        // factory returns them.
        brandConfiguration.createMoreList(isAuthenticated, remoteConfig, featureToggles).also {
            menu.addAll(it)
        }

        when {
            userPermissions.isPersonalLoansMenuEnabled && isAuthenticated ->
                menu.addItem(SectionItem.Companion.Section.PERSONAL_LOANS, "")
        }

        when {
            userPermissions.isStatementsDownloadEnabled() && isAuthenticated -> {
                // The offers header is only added together with its item, so no empty section
                // appears.
                menu.addHeader(resources, R.string.label_offers)
                menu.addItem(SectionItem.Companion.Section.E_OFFERS, "e_offers")
            }
        }

        // From here on the Help, Terms and Other headers are added whatever the flags are, so a
        // signed-out user still gets Help with the currency calculator and fraud prevention rows.
        menu.addHeader(resources, R.string.label_help)

        when {
            userPermissions.isPaymentHistoryEnabled() ->
                menu.addItem(SectionItem.Companion.Section.FAQS, "faqs")
        }

        when {
            userPermissions.isLegacyFlowEnabled() ->
                menu.addItem(SectionItem.Companion.Section.COMPLAINTS, "complaints")
        }

        menu.addItem(SectionItem.Companion.Section.CURRENCY_CALCULATOR, "currency_calculator")

        when {
            // Financial help is the only Help item gated on sign-in alone.
            isAuthenticated -> menu.addItem(SectionItem.Companion.Section.FINANCIAL_HELP, "financial_help")
        }

        menu.addItem(SectionItem.Companion.Section.FRAUD_PREVENTION, "fraud_prevention")

        brandConfiguration.createEmptyMoreList(isAuthenticated, remoteConfig).also {
            menu.addAll(it)
        }

        menu.addHeader(resources, R.string.label_terms_policies)
        menu.addItem(SectionItem.Companion.Section.TERMS, "terms_and_conditions")

        brandConfiguration.createRewardsMoreList(remoteConfig).also {
            menu.addAll(it)
        }

        menu.addItem(SectionItem.Companion.Section.ACCESSIBILITY_POLICY, "accessibility_policy")
        menu.addItem(SectionItem.Companion.Section.COOKIE_POLICY, "cookie_policy")
        menu.addItem(SectionItem.Companion.Section.PRIVACY_NOTICE, "privacy_policy")

        menu.addHeader(resources, R.string.label_other)

        menu.addItem(SectionItem.Companion.Section.ABOUT_US, "legal")
        menu.addItem(SectionItem.Companion.Section.DEV_LIBRARIES, "")

        // Environment rows come last among the items, just before the footer.
        environmentConfiguration.createMoreList(isAuthenticated, resources, remoteConfig).also { menu.addAll(it) }

        // The footer text fills the version label with fixed literals and the current environment
        // name; type 3 makes the adapter use FooterViewHolder.
        resources.getString(
            R.string.label_app_version,
            "2023.41.1",
            "e3961a200",
            remoteConfig.getEnvDetails().env.name,
            "09-10-2023 01:55"
        ).also { menu.add(ListItem(text = it, type = 3)) }

        return menu
    }
}
