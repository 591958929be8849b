/*
 * Holds one fixed table tying deep-link path fragments to a main tab and, where one applies, a
 * section in it. The activity passes a copy of it, with the lowercased URL, to the view model's
 * matcher. It then uses the chosen entry's tab and section to open the Orion screen or the main
 * tabs screen. Entries are grouped by tab, and in most groups the sub-paths come before the bare
 * parent path, which carries a null section.
 */
package uk.co.alviro.creditcard.deeplink

import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_CARD
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_MAIN
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_MORE
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_PAY
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab.KEY_TAB_TRANSACTIONS
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section

object DeepLinkRoutes {

    /**
     * Each Triple is tab, section and lowercase path fragment. A null section means the tab
     * itself. The paths are lowercase because routeToTab lowercases the URL with Locale.UK before
     * matching. Typed as List, so no mutating methods are reachable through it.
     */
    private val deepLinkRoutes: List<Triple<MainTab, SectionItem.Companion.Section?, String>> =
        mutableListOf<Triple<MainTab, SectionItem.Companion.Section?, String>>().apply {
            // Transactions & Statements
            add(Triple(KEY_TAB_TRANSACTIONS, null, "transactions-and-statements"))

            // Pay section
            add(Triple(KEY_TAB_PAY, Section.MAKE_A_PAYMENT, "payments-and-transfers/make-a-payment"))
            // Every path in this group begins with the bare "payments-and-transfers" path listed
            // last. So a URL ending in payments-and-transfers/direct-debit contains both this
            // entry's path and the parent's.
            add(Triple(KEY_TAB_PAY, Section.SET_UP_DD, "payments-and-transfers/direct-debit"))
            add(Triple(KEY_TAB_PAY, Section.BALANCE_TRANSFER, "payments-and-transfers/balance-transfer"))
            add(Triple(KEY_TAB_PAY, Section.MONEY_TRANSFER, "payments-and-transfers/money-transfer"))
            add(Triple(KEY_TAB_PAY, null, "payments-and-transfers"))

            // My card section
            add(Triple(KEY_TAB_MORE, Section.MY_REWARDS, "my-card/my-rewards"))
            // MY_REWARDS above uses the more tab although its path sits under my-card. The tab
            // comes from the entry, not from the path prefix.
            add(Triple(KEY_TAB_CARD, Section.ADD_TO_GOOGLE_PAY, "my-card/add-to-google-pay"))
            add(Triple(KEY_TAB_CARD, Section.CREDIT_LIMIT_INCREASE, "my-card/credit-limit-increases"))
            add(Triple(KEY_TAB_CARD, Section.CARD_ACTIVATION, "my-card/card-activation"))
            add(Triple(KEY_TAB_CARD, Section.LOST_OR_STOLEN, "my-card/lost-and-stolen"))
            add(Triple(KEY_TAB_CARD, Section.ADDITIONAL_CARD_HOLDERS, "my-card/additional-cardholders"))
            add(Triple(KEY_TAB_CARD, Section.VIEW_MY_PIN, "my-card/pin-reminder"))
            add(Triple(KEY_TAB_CARD, Section.CARD_NAME_OPTIONS, "my-card/name-options-on-card"))
            add(Triple(KEY_TAB_CARD, null, "my-card"))

            // Help & support section
            add(Triple(KEY_TAB_MORE, Section.CONTACT_US, "help/help-and-support"))
            add(Triple(KEY_TAB_MORE, Section.FAQS, "help/faqs"))
            add(Triple(KEY_TAB_MORE, Section.COMPLAINTS, "help/complaints"))
            add(Triple(KEY_TAB_MORE, Section.FRAUD_PREVENTION, "help/fraud-prevention"))

            add(Triple(KEY_TAB_MORE, Section.ACCOUNT_SETTINGS, "messages-and-settings/account-settings"))
            add(Triple(KEY_TAB_MORE, Section.INBOX, "messages-and-settings/inbox"))
            add(Triple(KEY_TAB_MORE, Section.E_OFFERS, "offers"))

            // More tab screens
            add(Triple(KEY_TAB_MORE, Section.ABOUT_US, "legal"))
            add(Triple(KEY_TAB_MORE, Section.PRIVACY_NOTICE, "privacy-policy"))
            add(Triple(KEY_TAB_MORE, Section.COOKIE_POLICY, "cookies"))
            add(Triple(KEY_TAB_MORE, Section.ACCESSIBILITY_POLICY, "accessibility"))
            add(Triple(KEY_TAB_MORE, Section.REDEEM_REWARDS_TERMS, "reward-terms"))

            add(Triple(KEY_TAB_MORE, Section.TERMS, "terms-and-conditions"))
            add(Triple(KEY_TAB_MORE, Section.INCOME_AND_EXPENDITURE, "income-and-expenditure"))
            add(Triple(KEY_TAB_MORE, Section.PAYMENT_HOLIDAY, "payment-holiday"))

            add(Triple(KEY_TAB_MORE, Section.TRUSTED_RETAILERS, "messages-and-settings/trusted-retailers"))
            // Bare "help" with a null section. Only the "help/..." entries above share this
            // prefix.
            add(Triple(KEY_TAB_MORE, null, "help"))

            // Home screen
            add(Triple(KEY_TAB_MAIN, Section.PARTIAL_SETTLEMENT, "/partial-settlement"))
            // Orion section
            add(Triple(KEY_TAB_MAIN, Section.BIP_ACCOUNT_SUMMARY, "/bip/account-summary"))
            // The home-tab paths start with a slash, unlike the other tabs' paths. The cashback
            // entry below also keeps a "#cashback" fragment in its path.
            add(Triple(KEY_TAB_MAIN, Section.BIP_SPENDING_CAPS, "/bip/spending-caps"))
            add(Triple(KEY_TAB_MAIN, Section.BIP_TIPS, "/bip/tips"))
            add(Triple(KEY_TAB_MAIN, Section.BIP_CREDIT_LIMIT_INCREASES, "/bip/credit-limit-increases"))
            // Pulse section
            add(Triple(KEY_TAB_MAIN, Section.CURRENT_CASHBACK, "/pulse/account-summary#cashback"))

            // Default fallback
            add(Triple(KEY_TAB_MAIN, null, ""))
        }

    /**
     * Returns the same instance every call. The activity copies it with toMutableList before
     * passing it on.
     */
    fun getRoutes(): List<Triple<MainTab, SectionItem.Companion.Section?, String>> = deepLinkRoutes
}
