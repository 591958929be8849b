/*
 * Lists the two phone kinds that SendOTPRequestData can name; its entries are lowercase.
 */
package uk.co.alviro.android.dataclasses

@Suppress("EnumEntryName")
enum class PhoneType {
    mobile,
    landline,
}
