/*
 * Exposes the repository's getObleZa result as a callable use case; the Unit parameter carries
 * nothing and a null result passes straight through.
 */
package usecase

import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.mycard.repository.MyCardRepository

class GetNameOptionsUseCase(
  private val cardRepository: MyCardRepository
) {
  @Throws(GraphQLException::class)
  suspend operator fun invoke(params: Unit): NameOptions? = cardRepository.getObleZa()
}
