/*
 * Sorts every navigation destination into one of four kinds of move: starting an activity,
 * swapping a fragment in a container, showing a modal or opening a web page. The result tells a
 * caller which kind of handling a destination needs, and the table here decides the kind, not the
 * constant's name.
 */
package uk.co.alviro.creditcard.app.navigation

import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The when has no else branch, so as an expression it must list every Destination, and a newly
 * added constant stops compilation until it joins one of these groups. The grouping follows this
 * table rather than name suffixes. FINISH and CREDIT_COACH_DEEPLINK count as activity targets,
 * INTERNAL_WEBVIEW_ACTIVITY counts as a web target, and FASTER_PAYMENT_CONTINUE is the only modal.
 */
fun AppNavigator.Destination.toTarget(): NavigationTarget = when (this) {
	// Activities
	AppNavigator.Destination.SPLASH_ACTIVITY,
	AppNavigator.Destination.ONBOARDING_ACTIVITY,
	AppNavigator.Destination.TOMBSTONE_ACTIVITY,
	AppNavigator.Destination.HOME_ACTIVITY,
	AppNavigator.Destination.PAYMENTS_ACTIVITY,
	AppNavigator.Destination.EVENT_LOG_ACTIVITY,
	AppNavigator.Destination.FEATURE_TOGGLES,
	AppNavigator.Destination.PDF_ACTIVITY,
	AppNavigator.Destination.FASTER_PAYMENT,
	AppNavigator.Destination.MAINTENANCE_ACTIVITY,
	AppNavigator.Destination.INBOX_ACTIVITY,
	AppNavigator.Destination.MIGRATION_TO_PULSE_ACTIVITY,
	AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY,
	AppNavigator.Destination.SYREBEX_ACTIVITY,
	AppNavigator.Destination.CLOSURE_ACTIVITY,
	AppNavigator.Destination.MORE_ACTIVITY,
	AppNavigator.Destination.PASSCODE_ACTIVITY,
	AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY,
	AppNavigator.Destination.LOGIN_ACTIVITY,
	AppNavigator.Destination.LOGIN_PSD2_ACTIVITY,
	AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY,
	AppNavigator.Destination.CARBON_CALCULATOR_ACTIVITY,
	AppNavigator.Destination.SPEND_AUTH_ACTIVITY,
	AppNavigator.Destination.FINISH,
	AppNavigator.Destination.LOGOUT_ACTIVITY,
	AppNavigator.Destination.E_STATEMENT_ACTIVITY,
	AppNavigator.Destination.DIRECT_DEBIT_ACTIVITY,
	AppNavigator.Destination.CARD_ACTIVATION_ACTIVITY,
	AppNavigator.Destination.MAIN_TAB_LAUNCH_FROM_LOGIN_ACTIVITY,
	AppNavigator.Destination.CREDIT_COACH_DASHBOARD,
	AppNavigator.Destination.WELCOME_PORTAL_ACTIVITY,
	AppNavigator.Destination.CARD_NAME_OPTIONS_ACTIVITY,
	AppNavigator.Destination.INSTALMENT_PLAN_ACTIVITY,
	AppNavigator.Destination.CREDIT_COACH_DEEPLINK -> NavigationTarget.ActivityTarget

	// Fragments
	AppNavigator.Destination.TAB_TRANSACTIONS,
	AppNavigator.Destination.TAB_PAY,
	AppNavigator.Destination.TAB_CARD,
	AppNavigator.Destination.TAB_SHOP,
	AppNavigator.Destination.TAB_MORE,
	AppNavigator.Destination.FASTER_PAYMENT_INFO,
	AppNavigator.Destination.UNAUTH_CHAT_FRAGMENT -> NavigationTarget.FragmentTarget

	// Modal
	AppNavigator.Destination.FASTER_PAYMENT_CONTINUE -> NavigationTarget.ModalTarget

	// Web links
	AppNavigator.Destination.COLLECTIONS_USER_PAYMENT,
	AppNavigator.Destination.PASSCODE_PSD2_WEB,
	AppNavigator.Destination.UNLOCK_ACCOUNT,
	AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
	AppNavigator.Destination.OPEN_CONTACT_US,
	AppNavigator.Destination.PASSCODE_FORGOT_WEB,
	AppNavigator.Destination.UNLOCK_ACCOUNT_VIEW,
	AppNavigator.Destination.PASSCODE_REGISTRATION,
	AppNavigator.Destination.PASSCODE_URL_UNLOCK,
	AppNavigator.Destination.PASSCODE_LOCKED,
	AppNavigator.Destination.LOGIN_PSD2_USER_VALIDATED_UNLOCK,
	AppNavigator.Destination.LOGIN_PSD2_USER_NOT_VALIDATED_UNLOCK,
	AppNavigator.Destination.LOGIN_PSD2_RESET_PASSWORD,
	AppNavigator.Destination.LOGIN_PSD2_FORGOT_STORE,
	AppNavigator.Destination.LOGIN_PSD2_RETRIEVE_USERNAME,
	AppNavigator.Destination.LOGIN_PSD2_RESET_PASSCODE -> NavigationTarget.WebTarget
}
