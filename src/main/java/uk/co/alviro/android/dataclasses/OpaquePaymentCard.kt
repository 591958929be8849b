/*
 * Holds opc, the last four digits and contact details, all non-null, in a Serializable class.
 */
package uk.co.alviro.android.dataclasses

import java.io.Serializable

data class OpaquePaymentCard(
    val opc: String,
    val lastFourDigits: String,
    val userAddress: OPCContactDetails,
) : Serializable
