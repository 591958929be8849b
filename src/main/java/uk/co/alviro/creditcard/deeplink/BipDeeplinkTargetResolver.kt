/*
 * Maps the section item picked for a deep link to a screen target in the Orion servicing flow. The
 * activity calls it only when online, after route matching.
 */
package uk.co.alviro.creditcard.deeplink

import javax.inject.Inject
import uk.co.alviro.creditcard.bip.BipDeeplinkTarget
import uk.co.alviro.creditcard.model.data.SectionItem

class BipDeeplinkTargetResolver @Inject constructor() {

    /**
     * Some targets are shared. CONTACT_US and FAQS both give HELP_AND_SUPPORT. Sections not listed
     * here, such as MY_REWARDS or INBOX, reach the else branch.
     */
    fun resolve(sectionItem: SectionItem?): BipDeeplinkTarget {
        return when (sectionItem?.section) {
            SectionItem.Companion.Section.BIP_SPENDING_CAPS -> BipDeeplinkTarget.SPENDING_CAP
            SectionItem.Companion.Section.BIP_TIPS -> BipDeeplinkTarget.TIPS
            SectionItem.Companion.Section.BIP_ACCOUNT_SUMMARY -> BipDeeplinkTarget.ACCOUNT_SUMMARY
            SectionItem.Companion.Section.MAKE_A_PAYMENT -> BipDeeplinkTarget.PAYMENT_CALCULATOR
            SectionItem.Companion.Section.CONTACT_US -> BipDeeplinkTarget.HELP_AND_SUPPORT
            SectionItem.Companion.Section.TRUSTED_RETAILERS -> BipDeeplinkTarget.TRUSTED_RETAILERS
            SectionItem.Companion.Section.FAQS -> BipDeeplinkTarget.HELP_AND_SUPPORT
            SectionItem.Companion.Section.CREDIT_COACH -> BipDeeplinkTarget.CREDIT_COACH
            SectionItem.Companion.Section.BIP_CREDIT_LIMIT_INCREASES -> BipDeeplinkTarget.CREDIT_LIMIT_INCREASES
            SectionItem.Companion.Section.ACCOUNT_SETTINGS -> BipDeeplinkTarget.ACCOUNT_SETTINGS
            // Anything else, or no item at all, falls back to the account summary
            else -> BipDeeplinkTarget.ACCOUNT_SUMMARY
        }
    }
}
