/*
 * Title and message default to empty strings, and DefaultError uses both defaults.
 */
package ui.state

sealed class ErrorMessage(
    val title: String = "",
    val message: String = "",
) {
    class DefaultError : ErrorMessage()
}
