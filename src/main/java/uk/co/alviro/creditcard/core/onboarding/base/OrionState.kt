/*
 * Lists the states of the onboarding and account flows as one enum and sorts them with two
 * predicates: hasBackState picks states that have a back state, and mapsToActivationChecklist
 * picks states grouped under the activation checklist. Both use a when with an else branch, so any
 * constant not named there, including one added later, yields false. A new state must therefore be
 * added by hand to each list it belongs in.
 */
package uk.co.alviro.creditcard.core.onboarding.base

enum class OrionState {
    /**
     * Declaration order sets each constant's ordinal, so inserting or reordering entries changes
     * ordinal values and compareTo results.
     */
    EMPTY_STATE,
    WELCOME,
    APPLICATION,
    ENTER_APPLICATION_CODE,
    ELIGIBILITY_DECLINE,
    CREATE_PASSCODE,
    PRE_APPLICATION_TERMS,
    PRE_APPLICATION_CHECK,
    PRE_APPLICATION_CREDIT,
    ACCEPTED,
    DECLINED_COMPLEX,
    DECLINED,
    HELP_CREDIT,
    TERMS_AND_CONDITIONS_ONE,
    TERMS_AND_CONDITIONS_TWO,
    BOARDINGTCS,
    FORGOT_DETAILS,
    AML_GET_ACCOUNT_DETAILS,
    AML_ENTER_TRANSACTION_CODE,
    AML_REQUEST_OTP,
    AML_VERIFY_OTP,
    ACTIVATE_WITH_GPAY,
    ELIGIBILITY_ACCEPTED,
    ACTIVATION_CHECKLIST,
    ELIGIBILITY_INTRO,
    ELIGIBILITY_INFORMATION,
    ELIGIBILITY_REQUIREMENTS,
    ELIGIBILITY_DOWNSELL,
    ELIGIBILITY_DECLINE_EXISTING_CUSTOMER,
    ELIGIBILITY_TECHNICAL_ISSUE,
    BOARDING_DECLINED,
    BOARDING_DECLINED_DOC_REQUIRED,
    BOARDING_SUCCESS_UAT_TEMP,
    ELIGIBILITY_WAIT_FOR_EMAIL,

    PRODUCT_SUMMARY,
    ACCOUNT_SUMMARY,
    SHOW_EVENT_LOGS,
    FEATURE_TOGGLES,
    VIEW_CARD,
    WEBVIEW,
    SPENDING_CAP,
    ADJUST_SPENDING_CAP,
    HELP_AND_SUPPORT,
    PREFERENCE_NOTIFICATIONS,
    INBOX,
    TRANSACTIONS,
    STATEMENTS,
    PAYMENT_CALCULATOR,
    TIPS,
    TIP_DETAIL,
    ADDED_TO_GPAY,
    TRANSACTION_DETAILS,
    APP_VERSION,
    CREDIT_COACH_INTERSTITIAL,
    CREDIT_COACH_DASHBOARD,
    ACCOUNT_SETTINGS;

    /**
     * True only for the listed constants; WELCOME, ACCEPTED and EMPTY_STATE, for example, return
     * false. AML_GET_ACCOUNT_DETAILS appears both here and in mapsToActivationChecklist.
     */
    fun hasBackState(): Boolean {
        return when (this) {
            APPLICATION,
            PRE_APPLICATION_TERMS,
            FORGOT_DETAILS,
            PRE_APPLICATION_CHECK,
            PRE_APPLICATION_CREDIT,
            HELP_CREDIT,
            ENTER_APPLICATION_CODE,
            AML_GET_ACCOUNT_DETAILS,
            TERMS_AND_CONDITIONS_TWO,
            VIEW_CARD,
            SPENDING_CAP,
            ADJUST_SPENDING_CAP,
            HELP_AND_SUPPORT,
            PREFERENCE_NOTIFICATIONS,
            INBOX,
            WEBVIEW,
            TRANSACTIONS,
            STATEMENTS,
            TRANSACTION_DETAILS,
            PAYMENT_CALCULATOR,
            PRODUCT_SUMMARY,
            ELIGIBILITY_INTRO,
            ELIGIBILITY_INFORMATION,
            ELIGIBILITY_REQUIREMENTS,
            TIPS,
            TIP_DETAIL,
            ADDED_TO_GPAY,
            APP_VERSION,
            CREDIT_COACH_INTERSTITIAL,
            CREDIT_COACH_DASHBOARD,
            ACCOUNT_SETTINGS -> true

            else -> false
        }
    }

    /**
     * True for the twelve listed states. ACTIVATION_CHECKLIST itself is not in the list and
     * returns false, and TERMS_AND_CONDITIONS_ONE is listed here while TERMS_AND_CONDITIONS_TWO is
     * not.
     */
    fun mapsToActivationChecklist(): Boolean {
        return when (this) {
            AML_GET_ACCOUNT_DETAILS,
            ACTIVATE_WITH_GPAY,
            AML_ENTER_TRANSACTION_CODE,
            ACCEPTED,
            ELIGIBILITY_ACCEPTED,
            ELIGIBILITY_DOWNSELL,
            ELIGIBILITY_DECLINE,
            ELIGIBILITY_DECLINE_EXISTING_CUSTOMER,
            ELIGIBILITY_TECHNICAL_ISSUE,
            TERMS_AND_CONDITIONS_ONE,
            AML_REQUEST_OTP,
            AML_VERIFY_OTP -> true

            else -> false
        }
    }
}
