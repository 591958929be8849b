/*
 * Declares how rewards details are fetched: the call suspends until done and reports failure with
 * GraphQLException.
 */
package uk.co.alviro.creditcard.rewards.data.repository

import responses.RewardsResponse
import uk.co.alviro.creditcard.core.GraphQLException

interface RewardsRepository {

    /**
     * Get rewards details
     */
    @Throws(GraphQLException::class)
    suspend fun getRewardsDetails(): RewardsResponse
}
