/*
 * Phase of the rewards screen; the screen itself checks only ERROR_SCREEN.
 */
package uk.co.alviro.creditcard.rewards.composables

enum class ScreenState {
    LOADING,
    SUCCESS_SCREEN,
    ERROR_SCREEN
}
