/*
 * Pairs a GetSessionRequestData with a PostPaymentRequestData in one value.
 */
package uk.co.alviro.android.dataclasses

data class PutPaymentSessionRequestData(val getSessionRequestData: GetSessionRequestData, val postPaymentRequestData: PostPaymentRequestData)
