/*
 * Supplies AppState by forwarding thirteen dependencies (feature flags, the auth, core and credit
 * card repositories, the chat session, two event loggers, the onboarding source and five use
 * cases) to AppModule.provideAppState in the order declared here.
 * ProvideAppLifecycleObserverFactory and ProvideStateFactory take this AppState as input, so the
 * scope below decides whether they see one shared object.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import analytics.AnalyticsLogger;
import app.usecases.GetAccountCardTypeUseCase;
import app.config.CombinedFeatureFlags;
import app.usecases.GetPendingAuthorisationTransactionsUseCase;
import app.webview.WebViewEventListener;
import chat.session.ChatSession;
import dagger.internal.Preconditions;
import onboarding.OnboardingStateSource;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase;
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase;

@Module
public final class ProvideAppStateFactory {
  @Provides
  @Singleton
  public static AppState provideAppState(AppModule instance,
      CombinedFeatureFlags toggles, AuthRepository authRepository,
      CoreRepositoryImpl coreRepository, CreditCardRepository creditCardRepository,
      ChatSession chatSession, AnalyticsLogger eventLog, WebViewEventListener eventListener,
      OnboardingStateSource onboardingStateSource, AppStateUseCase appStateUseCase,
      AppFlagUseCase appFlagUseCase, UpdateServerTogglesUseCase updateServerTogglesUseCase,
      GetPendingAuthorisationTransactionsUseCase getPendingAuthorisationTransactionsUseCase,
      GetAccountCardTypeUseCase getAccountCardTypeUseCase) {
    // Argument order must follow provideAppState's parameter list; a null result throws
    // NullPointerException instead of being cached as the singleton value.
    return Preconditions.checkNotNullFromProvides(instance.provideAppState(toggles, authRepository, coreRepository, creditCardRepository, chatSession, eventLog, eventListener, onboardingStateSource, appStateUseCase, appFlagUseCase, updateServerTogglesUseCase, getPendingAuthorisationTransactionsUseCase, getAccountCardTypeUseCase));
  }
}
