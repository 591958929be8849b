/*
 * Reports welcome completion only when localized copy is enabled: a failed permission check
 * returns false without querying the repository, otherwise the repository's isComplete result is
 * returned.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.ApplicantRepository

class WelcomePermissionUseCase(
    private val welcomeRepository: ApplicantRepository,
    private val permissions: UserPermissions
) {
    suspend fun execute(inputData: Unit): Boolean {
        if (!permissions.isLocalizedCopyEnabled()) return false
        return welcomeRepository.isComplete()
    }
}
