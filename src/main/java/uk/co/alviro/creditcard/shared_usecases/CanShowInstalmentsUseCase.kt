/*
 * Returns true only when the instalment-plans permission is on and the account details report a
 * promo plan. Any exception gives false.
 */
package uk.co.alviro.creditcard.shared_usecases

import permissions.UserPermissions

class CanShowInstalmentsUseCase(
    private val accountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val userPermissions: UserPermissions,
) {

    suspend fun execute(input: Unit): Boolean {
        return try {
            if (userPermissions.isInstalmentPlansEnabled()) {
                val details = accountFullDetailsUseCase.getAccountFullDetails(false)
                details.hasPromoPlan
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
