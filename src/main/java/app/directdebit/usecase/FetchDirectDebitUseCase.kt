/*
 * Fetches direct debit payment info by delegating to the repository; the Unit parameter is
 * ignored.
 */
package app.directdebit.usecase

import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository

class FetchDirectDebitUseCase(
    private val directDebitRepository: DirectDebitRepository
) {
    suspend fun execute(param: Unit) = directDebitRepository.fetchPaymentInfo()
}
