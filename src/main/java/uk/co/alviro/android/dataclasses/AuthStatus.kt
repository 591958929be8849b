/*
 * Authorisation state read into PaymentResponseData.status; Moshi matches these upper-case names
 * exactly.
 */
package uk.co.alviro.android.dataclasses

enum class AuthStatus { AUTHORISED, PENDING, DECLINED }
