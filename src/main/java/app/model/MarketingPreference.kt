/*
 * Four on/off flags for the push, email, SMS and inbox channels.
 */
package app.model

data class MarketingPreference(
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean
)
