/*
 * Delivery choices with lowerCamel names, including unknown as an explicit third value.
 */
package uk.co.alviro.android.dataclasses

@Suppress("EnumEntryName")
enum class EStatementsDeliveryPreference {
    eStatement,
    paper,
    unknown,
}
