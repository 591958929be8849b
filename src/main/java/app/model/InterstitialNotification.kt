/*
 * Carries one interstitial notification's text, action links and dismiss flag.
 */
package app.model

data class InterstitialNotification(
    val interstitialId: String,
    val heading: String,
    val subHeading: String,
    val content: String,
    val actionLinks: List<ActionNotification>,
    val isDismissible: Boolean
)
