package app.username

import app.login.PasscodeDetails
import app.login.UserDetails

/**
 * Outcome of a username check that the screen must act on.
 */
sealed class UsernameAction {
    data class Success(
        val userDetails: UserDetails,
        val passcodeDetails: PasscodeDetails,
    ) : UsernameAction()
}
