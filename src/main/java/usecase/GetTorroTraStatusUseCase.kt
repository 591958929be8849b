/*
 * Fetches the TorroTra status by handing the call to the repository; the Unit parameter carries
 * nothing and is ignored.
 */
package usecase

import uk.co.alviro.creditcard.syrebex.model.TorroTraStatus
import uk.co.alviro.creditcard.syrebex.repository.TorroTraRepository

class GetTorroTraStatusUseCase(
  private val repository: TorroTraRepository
) {
  suspend operator fun invoke(params: Unit): TorroTraStatus = repository.getTorroTraStatus()
}
