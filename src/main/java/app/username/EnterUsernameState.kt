package app.username

/**
 * Everything the enter-username screen shows. action and error stay set until the view model
 * clears them.
 */
data class EnterUsernameState(
    val title: String = "",
    val usernameLabel: String = "",
    val username: String = "",
    val forgotUsernameText: String = "",
    val buttonText: String = "",
    val registerText: String = "",
    val isButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val action: UsernameAction? = null,
    val error: UsernameError? = null,
) {
    companion object {
        val empty = EnterUsernameState()
    }
}
