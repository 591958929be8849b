/*
 * Immutable pair of a username and password used for login.
 */
package app.creditcard.model

data class LoginParams(
    val username: String,
    val password: String
)
