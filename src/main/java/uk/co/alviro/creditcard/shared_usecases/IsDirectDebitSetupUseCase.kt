/*
 * Builds on GetAccountFullDetailsUseCase: forwards the Boolean, awaits the repayment info and
 * returns only its hasDirectDebit field.
 */
package uk.co.alviro.creditcard.shared_usecases

class IsDirectDebitSetupUseCase(
    private val accountFullDetailsUseCase: GetAccountFullDetailsUseCase
) {
    suspend fun isDirectDebitSetup(param: Boolean) = accountFullDetailsUseCase
        .getAccountFullDetails(param)
        .hasDirectDebit
}
