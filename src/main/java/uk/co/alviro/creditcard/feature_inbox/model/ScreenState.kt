package uk.co.alviro.creditcard.feature_inbox.model

/**
 * Which body the inbox screen shows.
 */
enum class ScreenState {
    LOADING,
    MESSAGES_LOADED,
    NO_MESSAGES,
    ERROR_SCREEN
}
