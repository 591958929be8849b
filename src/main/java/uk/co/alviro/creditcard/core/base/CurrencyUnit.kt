package uk.co.alviro.creditcard.core.base

/**
 * The unit an amount given to Money is in.
 */
enum class CurrencyUnit {
    PENCE,
    POUNDS,
}
