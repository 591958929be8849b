/*
 * Failure kind of the rewards screen; only CONNECTION_FAILURE opens the error dialog.
 */
package uk.co.alviro.creditcard.rewards.composables

enum class ErrorState {
    NONE,
    CONNECTION_FAILURE
}
