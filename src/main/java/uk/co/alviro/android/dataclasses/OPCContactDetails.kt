/*
 * Contact name, phone and address parts, all nullable, in a Serializable class, as is
 * OpaquePaymentCard, which holds it.
 */
package uk.co.alviro.android.dataclasses

import java.io.Serializable

data class OPCContactDetails(
    val name: String?,
    val phoneNumber: String?,
    val address1: String?,
    val address2: String?,
    val countryCode: String?,
    val locality: String?,
    val administrativeArea: String?,
    val postalCode: String?,
) : Serializable
