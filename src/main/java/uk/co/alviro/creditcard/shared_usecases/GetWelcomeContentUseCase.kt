package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.ApplicantRepository

class GetWelcomeContentUseCase(
    private val welcomeRepository: ApplicantRepository
) {
    /**
     * The Unit param is unused because getWelcomeProgress takes no arguments.
     */
    suspend fun getSetUps(param: Unit) = welcomeRepository.getWelcomeProgress()
}
