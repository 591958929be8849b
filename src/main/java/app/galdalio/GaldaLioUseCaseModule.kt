/*
 * Builds the four welcome-portal use cases, each around the ApplicantRepository the caller passes
 * in; nothing is cached, so every call returns a new instance.
 */
package app.galdalio

import uk.co.alviro.creditcard.core.repo.ApplicantRepository
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.PhoneCheckUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.SingleWidgetUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdatePhoneUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase

/**
 * Holds no state; every provider only forwards its repository argument to a use-case constructor.
 */
class GaldaLioUseCaseModule {

    fun provideUpdateEmailUseCase(repository: ApplicantRepository): PhoneCheckUseCase =
        PhoneCheckUseCase(repository)
    fun provideUpdatePhoneUseCase(repository: ApplicantRepository): UpdatePhoneUseCase =
        UpdatePhoneUseCase(repository)
    fun provideUpdateBankDetailsUseCase(repository: ApplicantRepository): SingleWidgetUseCase =
        SingleWidgetUseCase(repository)
    fun provideUpdateWelcomeStatusUseCase(repository: ApplicantRepository): UpdateWelcomeStatusUseCase =
        UpdateWelcomeStatusUseCase(repository)
}
