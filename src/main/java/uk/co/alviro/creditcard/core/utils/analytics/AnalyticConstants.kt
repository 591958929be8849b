/*
 * Holds fixed analytics identifier strings: button names and screen names, plus a log severity
 * enum. Each button and screen constant carries its text and returns it from str(), which
 * satisfies the ButtonName or ScreenName interface. Callers get that text, not the enum's name().
 */
package uk.co.alviro.creditcard.core.utils.analytics

import analytics.ButtonName
import analytics.ScreenName

object AnalyticConstants {

    /**
     * The text is not derived from the constant name. For example, GUARANTEE yields "DDG" and
     * FP_PAY_ONLINE yields snake_case "pay_online".
     */
    enum class ButtonNames(val text:String) : ButtonName {
        ADD_TO_GPAY("AddToGooglePay"),
        CONTINUE("Continue"),
        BACK("Back"),
        FIND_MORE("FindMore"),
        TRY_AGAIN("TryAgain"),
        FAQS("FAQs"),
        WELCOME_ACCORDION("WelcomeAccordion"),
        STEPS_TAB("StepsTab"),
        CREDIT_TOOLS_TAB("CreditToolsTab"),
        CC_TOOLS_SETTINGS("CreditToolsSettings"),
        CCS_STEP_CTA("ClickStepCTA"),
        CCS_LEVEL_SECTION("LevelSection"),
        WHAT_ACCORDION("WhatAccordion"),
        WHY_ACCORDION("WhyAccordion"),
        HOW_ACCORDION("HowAccordion"),
        BOOSTED("Boosted"),
        REQUESTED("Requested"),
        FULL("Full"),
        FIXED("FixedPlus"),
        GUARANTEE("DDG"),
        FP_PAY_ONLINE("pay_online"),
        FP_PAY_ONLINE_INFO("pay_online_tooltip"),
        FP_BOOSTED_INFO("BoostedInfo"),
        FP_CMP_INFO("CMPInfo");

        override fun str(): String = text
    }

    /**
     * CCS_ constants emit an "ACS" prefix; for example, CCS_MAIN_HUB gives "ACSMainHub".
     */
    enum class ScreenNames(val text:String): ScreenName {
        CCS_MAIN_HUB("ACSMainHub"),
        CCS_ERROR_WARNING("ACSErrorScreen_200"),
        CCS_DETAILS_PAGE("ACSDetailsPage"),
        CA_MANUAL("CAManual"),
        CA_SUCCESS("CASuccess"),
        DD_SELECT("DDSelect"),
        DD_BOOSTED("DDBoosted"),
        DD_REQUESTED("DDRequested"),
        DD_FULL("DDFull"),
        DD_FIXED("DDFixedPlus"),
        DD_SETUP("DDSetup"),
        DD_CONFIRM("DDConfirm"),
        DD_SUCCESS("DDSuccess"),
        DD_WARNING("DDWarning"),
        DD_ERROR("DDError"),
        DD_DETAILS("DDShowDetails"),
        FP_SELECT_AMOUNT("FPSelectAmount"),
        FP_CUSTOM_AMOUNT("FPCustomAmount"),
        STATEMENT_PREF("StatementsPref");

        override fun str(): String = text
    }

    /**
     * Severity of a console log line.
     */
    enum class LogType {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }
}
