/*
 * Provides a log hook that defaults to a no-op, so overriding it is optional.
 */
package uk.co.alviro.auth

interface Logger {
    fun log(message: String) {}

}
