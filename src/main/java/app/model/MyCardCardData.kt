/*
 * Describes one card's number, status flags and optional expiry date.
 */
package app.model

import datetime.ExpiryDate

data class MyCardCardData(
    val cardNumber: String,
    val isActive: Boolean,
    val isPrimary: Boolean,
    val isFrozen: Boolean,
    val canShowCardDetails: Boolean,
    val expiryDate: ExpiryDate?
)
