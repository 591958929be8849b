package app.username

/**
 * InvalidUsername is shown under the field; GenericError is shown as a dialog.
 */
sealed class UsernameError {
    data class InvalidUsername(val message: String) : UsernameError()
    data class GenericError(val title: String, val message: String) : UsernameError()
}
