/*
 * Opts in through the repository and returns its Boolean unchanged; params is ignored.
 */
package usecase

import uk.co.alviro.creditcard.syrebex.repository.TorroTraRepository

class TorroTraOptInUseCase(
  private val repository: TorroTraRepository
) {
  suspend operator fun invoke(params: Unit): Boolean = repository.optIn()
}
