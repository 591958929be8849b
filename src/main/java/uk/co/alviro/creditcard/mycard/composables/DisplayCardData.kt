/*
 * Holds one card's display values; isFrozen, canShowCardDetails and nameOptions are var, so they
 * can change after the instance is built.
 */
package uk.co.alviro.creditcard.mycard.composables

import uk.co.alviro.android.dataclasses.NameOptions

data class DisplayCardData(
    val cardNumber: String,
    val isPrimary: Boolean,
    val isActive: Boolean,
    var isFrozen: Boolean,
    var canShowCardDetails: Boolean,
    val expiryDate: String,
    val brandName: String,
    var nameOptions: NameOptions? = null,
    val textColor: Int,
    val cardImageId: Int
)
