package uk.co.alviro.creditcard.core.utils.bus

/**
 * The subjects that EventBus carries between screens and the network layer.
 */
enum class BusEvent {
    AUTH_STATE_CHANGE,
    SERVER_ISSUE,
    TOMBSTONE,
    TOOLBAR_BACK_ENABLE,
    TOOLBAR_TITLE_CHANGE,
    UNAUTHORISED,
}
