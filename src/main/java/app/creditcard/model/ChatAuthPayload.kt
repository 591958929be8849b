/*
 * Immutable pair of a client id and secret for chat authentication.
 */
package app.creditcard.model

data class ChatAuthPayload(
    val clientId: String,
    val secret: String
)
