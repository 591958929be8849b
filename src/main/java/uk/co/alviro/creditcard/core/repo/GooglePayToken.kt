/*
 * Holds one issuer token id string. As a data class, two tokens are equal when their ids are
 * equal.
 */
package uk.co.alviro.creditcard.core.repo

data class GooglePayToken(
    val issuerTokenId: String,
)
