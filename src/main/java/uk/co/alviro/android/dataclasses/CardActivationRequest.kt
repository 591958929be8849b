/*
 * Data class holding one cardNumber string, with no JsonClass annotation.
 */
package uk.co.alviro.android.dataclasses

data class CardActivationRequest(val cardNumber: String)
