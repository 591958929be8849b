/*
 * Pairs a menu section with its URL, supplies the section's localized label, and lets the item
 * travel in a Parcel. The label comes from a string resource chosen per section, and the brand
 * name is filled in only for E_OFFERS. updateUrl swaps in a new base URL while keeping any
 * fragment. Equality, hash and parcel contents all depend on the section and the current URL
 * together, so writeToParcel and SectionItemCreator must stay in step.
 */
package uk.co.alviro.creditcard.model.data

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import presentation.R
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section

/**
 * The section is fixed for the item's life; only the URL can change, through updateUrl.
 */
class SectionItem(val section: Section, url: String) : Parcelable {

    /**
     * Settable only from inside the class, so updateUrl is the one way to replace it after
     * construction.
     */
    var url: String = url
        private set

    /**
     * Looks up a string resource for the section, and brandName is used only by E_OFFERS as a
     * format argument. CARD_NAME_OPTIONS, and BIP_CREDIT_LIMIT_INCREASES (the one section with no
     * branch, so it reaches else), both yield an empty string.
     */
    fun getLabel(resource: Resources, brandName: String): String {
        return when (section) {
            Section.PARTIAL_SETTLEMENT -> resource.getString(R.string.label_partial_settlement)
            Section.CURRENT_CASHBACK -> resource.getString(R.string.label_current_cashback)
            Section.INCOME_AND_EXPENDITURE -> resource.getString(R.string.income_and_expenditure)
            Section.MY_REWARDS -> resource.getString(R.string.label_my_rewards)
            Section.ADD_TO_GOOGLE_PAY -> resource.getString(R.string.label_add_to_google_pay)
            Section.CREDIT_LIMIT_INCREASE -> resource.getString(R.string.label_credit_limit_increase)
            Section.CARD_ACTIVATION -> resource.getString(R.string.label_card_activation)
            Section.LOST_OR_STOLEN -> resource.getString(R.string.label_lost_or_stolen)
            Section.VIEW_MY_PIN -> resource.getString(R.string.label_pin_reminder)
            Section.ADDITIONAL_CARD_HOLDERS -> resource.getString(R.string.label_additional_card_holders)
            Section.CARD_NAME_OPTIONS -> ""
            Section.MAKE_A_PAYMENT -> resource.getString(R.string.label_make_a_payment)
            Section.BALANCE_TRANSFER -> resource.getString(R.string.label_balance_transfer)
            Section.MONEY_TRANSFER -> resource.getString(R.string.label_money_transfer)
            Section.SET_UP_DD -> resource.getString(R.string.label_set_up_direct_debit)
            Section.MANAGE_NATIVE_DD -> resource.getString(R.string.label_manage_native_direct_debit)
            Section.ACCOUNT_SETTINGS -> resource.getString(R.string.label_account_settings)
            Section.CREDIT_COACH -> resource.getString(R.string.label_credit_coach)
            Section.E_OFFERS -> resource.getString(R.string.label_e_offers, brandName)
            Section.FAQS -> resource.getString(R.string.trans_help_and_support)
            Section.CONTACT_US -> resource.getString(R.string.label_queries)
            Section.COMPLAINTS -> resource.getString(R.string.label_complaints)
            Section.ACCESSIBILITY_POLICY -> resource.getString(R.string.label_accessibility_policy)
            Section.COOKIE_POLICY -> resource.getString(R.string.label_cookie_policy)
            Section.PRIVACY_NOTICE -> resource.getString(R.string.label_privacy_notice)
            Section.DEV_LIBRARIES -> resource.getString(R.string.label_dev_libraries)
            Section.ABOUT_US -> resource.getString(R.string.label_about_us)
            Section.TERMS -> resource.getString(R.string.label_terms_and_conditions)
            Section.REWARDS_TERMS -> resource.getString(R.string.label_reward_terms)
            Section.REDEEM_REWARDS_TERMS -> resource.getString(R.string.label_reward_redeem_terms)
            Section.FEATURE_SWITCHES -> resource.getString(R.string.label_feature_switches)
            Section.ENVIRONMENT_SETTINGS -> resource.getString(R.string.label_environment_settings)
            Section.DEVELOPMENT_UI -> resource.getString(R.string.label_development_ui)
            Section.TOMBSTONE_TEST -> resource.getString(R.string.label_app_version_header)
            Section.INBOX -> resource.getString(R.string.label_inbox)
            Section.CHANGE_BILLING_DATE -> resource.getString(R.string.label_change_billing_date)
            Section.CURRENCY_CALCULATOR -> resource.getString(R.string.more_currency_calculator)
            Section.BIP_SPENDING_CAPS -> resource.getString(R.string.tag_spending_caps)
            Section.BIP_TIPS -> resource.getString(R.string.tag_help_tips)
            Section.BIP_ACCOUNT_SUMMARY -> resource.getString(R.string.label_account_summary)
            Section.TRUSTED_RETAILERS -> resource.getString(R.string.label_trusted_retailers)
            Section.PAYMENTS -> resource.getString(R.string.label_payments)
            Section.PAYMENT_HOLIDAY -> resource.getString(R.string.label_payment_holiday)
            Section.EVENT_LOGS -> resource.getString(R.string.title_event_logs)
            Section.CITY_CHICK_REWARDS -> resource.getString(R.string.title_my_rewards)
            Section.FINANCIAL_HELP -> resource.getString(R.string.label_financial_help)
            Section.FRAUD_PREVENTION -> resource.getString(R.string.label_fraud_prevention)
            Section.PERSONAL_LOANS -> resource.getString(R.string.label_personal_loans)
            else -> ""
        }
    }

    /**
     * Keeps the old fragment only when the new URL has none: with url "/x#top" and menuUrl "/y"
     * the result is "/y#top". substringAfter splits at the first "#", so an old url "/p#a#b" keeps
     * "a#b". When menuUrl already has a fragment, or url has none, menuUrl replaces url as it is.
     */
    fun updateUrl(menuUrl: String) {
        url = if (url.contains("#") && !menuUrl.contains("#")) "$menuUrl#${url.substringAfter("#")}"
        else menuUrl
    }

    override fun describeContents() = 0

    /**
     * Two items are equal only when both section and current url match, so an item's equality
     * changes after updateUrl.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SectionItem -> false
        section != other.section -> false
        url != other.url -> false
        else -> true
    }

    /**
     * Combines the same two fields as equals so equal items hash alike; because the hash moves
     * with url, calling updateUrl on an item held in a hashed set or map leaves it filed under its
     * old hash.
     */
    override fun hashCode() = 31 * section.hashCode() + url.hashCode()

    override fun toString() = "SectionItem(section=$section, url=$url)"

    /**
     * Writes the enum name first and the url second; createFromParcel reads them back in that
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(section.name)
        writeString(url)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SectionItem> = SectionItemCreator()
        /**
         * Parcels carry sections by name, so renaming a constant makes previously parcelled items
         * fail in Section.valueOf; reordering is harmless because ordinals are never written.
         */
        enum class Section {
            PARTIAL_SETTLEMENT,
            CURRENT_CASHBACK,
            INCOME_AND_EXPENDITURE,
            MY_REWARDS,
            ADD_TO_GOOGLE_PAY,
            CREDIT_LIMIT_INCREASE,
            CARD_ACTIVATION,
            LOST_OR_STOLEN,
            VIEW_MY_PIN,
            ADDITIONAL_CARD_HOLDERS,
            CARD_NAME_OPTIONS,
            MAKE_A_PAYMENT,
            SET_UP_DD,
            BALANCE_TRANSFER,
            MONEY_TRANSFER,
            MANAGE_NATIVE_DD,
            ACCOUNT_SETTINGS,
            CREDIT_COACH,
            E_OFFERS,
            FAQS,
            CONTACT_US,
            COMPLAINTS,
            TERMS,
            REWARDS_TERMS,
            REDEEM_REWARDS_TERMS,
            ACCESSIBILITY_POLICY,
            COOKIE_POLICY,
            PRIVACY_NOTICE,
            DEV_LIBRARIES,
            ABOUT_US,
            FEATURE_SWITCHES,
            TOMBSTONE_TEST,
            EVENT_LOGS,
            INBOX,
            ENVIRONMENT_SETTINGS,
            DEVELOPMENT_UI,
            CHANGE_BILLING_DATE,
            CURRENCY_CALCULATOR,
            TRUSTED_RETAILERS,
            PAYMENTS,
            PAYMENT_HOLIDAY,
            FINANCIAL_HELP,
            FRAUD_PREVENTION,
            PERSONAL_LOANS,
            BIP_SPENDING_CAPS,
            BIP_TIPS,
            BIP_ACCOUNT_SUMMARY,
            BIP_CREDIT_LIMIT_INCREASES,
            CITY_CHICK_REWARDS
        }
    }

    /**
     * Rebuilds items from the two-string layout written by writeToParcel.
     */
    class SectionItemCreator : Parcelable.Creator<SectionItem> {

        override fun newArray(size: Int): Array<SectionItem?> = arrayOfNulls(size)

        /**
         * Section.valueOf throws IllegalArgumentException for an unknown name, and the !! calls
         * throw NullPointerException if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): SectionItem = with(parcel) {
            SectionItem(Section.valueOf(readString()!!), readString()!!)
        }
    }
}
