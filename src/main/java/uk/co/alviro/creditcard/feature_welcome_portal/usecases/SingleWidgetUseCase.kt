/*
 * Adds one widget through the applicant repository and returns the repository's Boolean result
 * unchanged, with no validation of its own.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.repo.ApplicantRepository

class SingleWidgetUseCase(
    private val welcomeRepository: ApplicantRepository
) {
    suspend fun execute(SingleWidget: SingleWidget): Boolean {
        return welcomeRepository.addWidget(SingleWidget)
    }
}
