/*
 * Builds three Google Pay use cases and the GooglePayHandler they consume, each by forwarding to a
 * GooglePayModule instance from googlePayModule(). The three use cases take the same five
 * dependencies, one of which is the GooglePayHandler. That handler is @Singleton, so all three
 * share one instance of it. The use cases themselves are unscoped and rebuilt on every injection,
 * and checkNotNullFromProvides turns a null from the module into a NullPointerException.
 */
package app.di;

import android.content.Context;
import app.adapters2.AppConfig;
import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import javax.inject.Singleton;
import eventlog.EventLogger;
import gpay.di.GooglePayModule;
import permissions.UserPermissions;
import presentation.AppSession;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.GooglePayHandler;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.gpay.usecase.IsGPayEnabledForAccountUseCase;

/**
 * The bindings of GooglePayModule, in the same form as the other factories in app.di: each method
 * hands the call to the module instance.
 */
@Module
public final class GooglePayModuleFactories {
    private GooglePayModuleFactories() {
    }

    /**
     * Unscoped: the singleton GooglePayHandler is built from whichever module instance exists the
     * first time it is requested, and later module instances serve only the use cases.
     */
    @Provides
    static GooglePayModule googlePayModule() {
        return new GooglePayModule();
    }

    /**
     * Dagger fills each parameter by its type alone; the five values go to the module in the order
     * declared here.
     */
    @Provides
    static IsGPayEnabledForAccountUseCase createIsGPayEnabledForAccountUseCase(GooglePayModule module,
            CreditCardRepository accountRepository, CardRepository cardsRepository,
            SessionRepository walletRepository, GooglePayHandler googlePayManager, UserPermissions permissions) {
        // The same five arguments, in the same order, as the other two Google Pay use cases.
        return Preconditions.checkNotNullFromProvides(module.createIsGPayEnabledForAccountUseCase(accountRepository,
                cardsRepository, walletRepository, googlePayManager, permissions));
    }

    @Provides
    static CanShowAddToGooglePayButtonUseCase createCanShowAddToGooglePayButtonUseCase(GooglePayModule module,
            CreditCardRepository accountRepository, CardRepository cardsRepository,
            SessionRepository walletRepository, GooglePayHandler googlePayManager, UserPermissions permissions) {
        return Preconditions.checkNotNullFromProvides(module.createCanShowAddToGooglePayButtonUseCase(accountRepository,
                cardsRepository, walletRepository, googlePayManager, permissions));
    }

    @Provides
    static CanShowGoogleWalletPromptUseCase createCanShowGoogleWalletPromptUseCase(GooglePayModule module,
            CreditCardRepository accountRepository, CardRepository cardsRepository,
            SessionRepository walletRepository, GooglePayHandler googlePayManager, UserPermissions permissions) {
        return Preconditions.checkNotNullFromProvides(module.createCanShowGoogleWalletPromptUseCase(accountRepository,
                cardsRepository, walletRepository, googlePayManager, permissions));
    }

    /** One wallet manager for the app: the TapAndPay client that launchWallet sets at start-up is the one later adds use. */
    @Provides
    @Singleton
    static GooglePayHandler createGooglePayManager(GooglePayModule module, Context context,
            SessionRepository walletRepository, UserPermissions userPermissions, EventLogger eventLogger,
            AppSession appState, AppConfig buildConfigInfoProvider) {
        // @Singleton ties the handler to the component annotated @Singleton, so it is built once
        // there and every injection of GooglePayHandler receives that instance.
        return Preconditions.checkNotNullFromProvides(module.createGooglePayManager(context, walletRepository,
                userPermissions, eventLogger, appState, buildConfigInfoProvider));
    }
}
