package uk.co.alviro.creditcard.core

/**
 * Base of the app's own failures: code identifies the failure kind, msg is the server or local
 * message, error the underlying cause and remainingLoginAttempts is set only by login failures.
 */
open class NewDayException(
    val code: Int? = null,
    val msg: String? = null,
    val error: Throwable? = null,
    val remainingLoginAttempts: Int? = null,
) : Exception(msg, error)
