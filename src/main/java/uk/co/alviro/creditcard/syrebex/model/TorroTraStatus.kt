package uk.co.alviro.creditcard.syrebex.model

/**
 * The account's interest relief status as the screens see it. INITIALISED means nothing has been
 * loaded yet; UNKNOWN means the server sent no status or one this app does not know.
 */
enum class TorroTraStatus {
    INITIALISED,
    AVAILABLE,
    INITIATED,
    ACCEPTED,
    INVALID,
    UNKNOWN
}
