/*
 * Use case that fetches reward details from the repository.
 */
package rewards.usecase

import responses.RewardsResponse
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository

class GetRewardsUseCase(
    private val repository: RewardsRepository,
) {
    @Throws(GraphQLException::class)
    suspend operator fun invoke(param:Unit): RewardsResponse {
        return repository.getRewardsDetails()
    }
}
