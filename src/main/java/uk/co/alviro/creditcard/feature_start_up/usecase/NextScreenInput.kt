/*
 * Splash routing input: an optional deep link and a task-root flag.
 */
package uk.co.alviro.creditcard.feature_start_up.usecase

data class NextScreenInput(
    val deepLink: String?,
    val isTaskRoot: Boolean
)
