package uk.co.alviro.creditcard.core

/**
 * The kind of card on the account; stored as JSON by name.
 */
enum class CardType {
    mastercard,
    storeCard,
}
