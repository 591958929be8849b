/*
 * Four non-null address strings, which NameOptions writes to a parcel and reads back in this
 * order.
 */
package uk.co.alviro.android.dataclasses

data class CSAddress(
    val line1: String,
    val line2: String,
    val city: String,
    val postCode: String,
)
