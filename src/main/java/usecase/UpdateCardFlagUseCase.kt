/*
 * Loads my-card screen data from the repository with forceRefresh passed through unchanged; a null
 * result is returned as is, and @Throws declares GraphQLException for Java callers.
 */
package usecase

import app.model.MyCardScreenData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.mycard.repository.MyCardRepository

class UpdateCardFlagUseCase(
  private val repository: MyCardRepository,
) {
  @Throws(GraphQLException::class)
  suspend operator fun invoke(forceRefresh: Boolean): MyCardScreenData? =
    repository.getMyCardScreenData(forceRefresh)
}
