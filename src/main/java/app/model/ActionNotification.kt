/*
 * Holds one notification entry made of an order number, a name and a deep link string.
 */
package app.model

data class ActionNotification(
    val order: Int,
    val name: String,
    val deepLink: String
)
