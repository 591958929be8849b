/*
 * Gives request codes their own type over a plain Int, usually stored unboxed.
 */
package uk.co.alviro.creditcard.core.utils

@JvmInline
value class RequestCode(val value: Int)
