/*
 * Holds one string key and its string value, compared by value.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

data class KeyValueRequestPair(
    val key: String,
    val value: String,
)
