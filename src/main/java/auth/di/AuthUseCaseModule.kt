/*
 * Builds ten authentication use cases, each wrapping the one AuthRepository it is given. Every
 * call makes a new instance and the module keeps no state, so one repository can back them all.
 * Several method names differ from the use case they return, so choose a method by its return
 * type, not its name.
 */
package auth.di

import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.feature_authentication.usecase.AnswerPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.CheckCredentialsUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchAuthStateUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.ResendOtpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SendOtpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInBiometricUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.VerifyUsernameUseCase

class AuthUseCaseModule {

    /**
     * Returns a FetchSessionUseCase over the repository, not a passcode-challenge type.
     */
    fun providePasscodeChallengeUseCase(
        repository: AuthRepository
    ): FetchSessionUseCase = FetchSessionUseCase(
        repository
    )

    /**
     * Returns a VerifyUsernameUseCase, which the method name does not say.
     */
    fun provideSignInVerifyUseCase(
        repository: AuthRepository
    ): VerifyUsernameUseCase = VerifyUsernameUseCase(
        repository
    )

    /**
     * Returns a CheckCredentialsUseCase, not an OTP sign-in use case.
     */
    fun provideSignInOtpUseCase(
        repository: AuthRepository
    ): CheckCredentialsUseCase = CheckCredentialsUseCase(
        repository
    )

    fun provideSignInBiometricUseCase(
        repository: AuthRepository
    ): SignInBiometricUseCase = SignInBiometricUseCase(
        repository
    )

    fun provideSignInPasscodeOtpUseCase(
        repository: AuthRepository
    ): SignInPasscodeOtpUseCase = SignInPasscodeOtpUseCase(
        repository
    )

    fun provideSignInPasscodeUseCase(
        repository: AuthRepository
    ): SignInPasscodeUseCase = SignInPasscodeUseCase(
        repository
    )

    fun provideAnswerPasscodeChallengeStepUpUseCase(
        repository: AuthRepository
    ): AnswerPasscodeChallengeStepUpUseCase = AnswerPasscodeChallengeStepUpUseCase(
        repository
    )

    /**
     * Returns a FetchAuthStateUseCase; nothing here signs the user out.
     */
    fun provideSignOutUseCase(
        repository: AuthRepository
    ): FetchAuthStateUseCase = FetchAuthStateUseCase(
        repository
    )

    /**
     * Returns a ResendOtpUseCase; nothing here registers a user.
     */
    fun provideRegisterUseCase(
        repository: AuthRepository
    ): ResendOtpUseCase = ResendOtpUseCase(
        repository
    )

    /**
     * Returns a SendOtpUseCase; nothing here resets a passcode.
     */
    fun provideResetPasscodeUseCase(
        repository: AuthRepository
    ): SendOtpUseCase = SendOtpUseCase(
        repository
    )
}
