/*
 * Supplies Dagger with ten authentication use cases, each built by AuthUseCaseModule from the one
 * AuthRepository argument. Dagger first gets a module instance from authUseCaseModule(). It then
 * passes that instance, together with the repository, to the matching static method, which
 * forwards the call and rejects a null result. None of these bindings has a scope, so the module
 * and each use case are built again on every injection.
 */
package app.di;

import auth.di.AuthUseCaseModule;
import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.feature_authentication.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.CheckCredentialsUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchAuthStateUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.ResendOtpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SendOtpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInBiometricUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeOtpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.VerifyUsernameUseCase;

/**
 * The bindings of AuthUseCaseModule, in the same form as the other factories in app.di: each
 * method hands the call to the module instance.
 */
@Module
public final class AuthUseCaseModuleFactories {
    /**
     * Private because every provider is static, so Dagger never needs an instance of this class.
     */
    private AuthUseCaseModuleFactories() {
    }

    /**
     * Unscoped, so a fresh AuthUseCaseModule is made for each use case requested; nothing stored
     * in the module is shared between them.
     */
    @Provides
    static AuthUseCaseModule authUseCaseModule() {
        return new AuthUseCaseModule();
    }

    /**
     * Dagger keys this binding on its return type, FetchSessionUseCase, not on the method name; a
     * second unqualified provider of that type in the same component fails compilation.
     */
    @Provides
    static FetchSessionUseCase providePasscodeChallengeUseCase(AuthUseCaseModule module, AuthRepository repository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // consumer is ever handed a null use case.
        return Preconditions.checkNotNullFromProvides(module.providePasscodeChallengeUseCase(repository));
    }

    @Provides
    static VerifyUsernameUseCase provideSignInVerifyUseCase(AuthUseCaseModule module, AuthRepository repository) {
        // This is feature_authentication's VerifyUsernameUseCase; the compose class with the same
        // simple name is a different key, bound in ViewModelUseCasesModule.
        return Preconditions.checkNotNullFromProvides(module.provideSignInVerifyUseCase(repository));
    }

    @Provides
    static CheckCredentialsUseCase provideSignInOtpUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideSignInOtpUseCase(repository));
    }

    @Provides
    static SignInBiometricUseCase provideSignInBiometricUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideSignInBiometricUseCase(repository));
    }

    @Provides
    static SignInPasscodeOtpUseCase provideSignInPasscodeOtpUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideSignInPasscodeOtpUseCase(repository));
    }

    @Provides
    static SignInPasscodeUseCase provideSignInPasscodeUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideSignInPasscodeUseCase(repository));
    }

    @Provides
    static AnswerPasscodeChallengeStepUpUseCase provideAnswerPasscodeChallengeStepUpUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideAnswerPasscodeChallengeStepUpUseCase(repository));
    }

    @Provides
    static FetchAuthStateUseCase provideSignOutUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideSignOutUseCase(repository));
    }

    @Provides
    static ResendOtpUseCase provideRegisterUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideRegisterUseCase(repository));
    }

    @Provides
    static SendOtpUseCase provideResetPasscodeUseCase(AuthUseCaseModule module, AuthRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideResetPasscodeUseCase(repository));
    }
}
