/*
 * Signals a rejected request with code -1000 and optionally carries the remaining login attempts.
 */
package uk.co.alviro.creditcard.core

class InvalidRequest(remainingAttempts: Int? = null) : NewDayException(code = -1000, msg = null, remainingLoginAttempts = remainingAttempts)
