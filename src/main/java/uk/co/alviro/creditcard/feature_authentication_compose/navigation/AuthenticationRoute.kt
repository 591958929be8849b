/*
 * Names each screen of the authentication flow with the fixed route string that the navigation
 * graph uses to reach it.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.navigation

/**
 * Routes are plain strings with no arguments, so each must stay unique within the graph.
 */
sealed class AuthenticationRoute(val route: String) {
    object WarningScreen : AuthenticationRoute("warning_screen")
    object EnterUsernameScreen : AuthenticationRoute("enter_username_screen")
    object SelectContactNumberScreen : AuthenticationRoute("select_contact_number_screen")
    object EnterOtpScreen : AuthenticationRoute("enter_otp_screen")
    object EnterPasscodeScreen : AuthenticationRoute("enter_passcode_screen")

    object LogoutScreen : AuthenticationRoute("logout_screen")

}
