package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.CreditCardRepository

/**
 * Whether the account is in collections, from the cached account details (false when none are
 * cached). The repository names this call hasActiveDirectDebit.
 */
class HasPendingTaskUseCase(
    private val repository: CreditCardRepository
) {
    fun execute(param: Unit): Boolean = repository.hasActiveDirectDebit()
}
