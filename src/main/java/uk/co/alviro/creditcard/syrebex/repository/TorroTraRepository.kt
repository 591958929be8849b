package uk.co.alviro.creditcard.syrebex.repository

import uk.co.alviro.creditcard.syrebex.model.TorroTraStatus

interface TorroTraRepository {

    /**
     * Returns UNKNOWN on GraphQL errors or missing data.
     */
    suspend fun getTorroTraStatus(): TorroTraStatus

    /**
     * Returns whether the account is now opted in; false on GraphQL errors or missing data.
     */
    suspend fun optIn(): Boolean
}
