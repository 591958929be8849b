/*
 * Kinds of payment amount, with lowerCamel entry names that Moshi matches exactly against JSON
 * strings.
 */
package uk.co.alviro.android.dataclasses

@Suppress("EnumEntryName")
enum class AmountType {
    fullBalance,
    paymentRequested,
    fixedPayment,
    boostedPayment,
}
