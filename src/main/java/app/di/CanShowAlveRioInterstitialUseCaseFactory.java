/*
 * Builds CanShowAlveRioInterstitialUseCase from four repositories and CombinedFeatureFlags through
 * UseCaseModule; PostLoginManagerFactory takes the result as one of its inputs.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.CombinedFeatureFlags;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase;

@Module
public final class CanShowAlveRioInterstitialUseCaseFactory {
    /**
     * CreditCardRepository comes from AcquisitionRepoFactory, CardRepository from
     * CardRepositoryFactory and AlveRioRepository from AlveRioRepoFactory, so building this use
     * case resolves all three repository graphs first.
     */
    @Provides
    public static CanShowAlveRioInterstitialUseCase provideCanShowAlveRioInterstitialUseCase(UseCaseModule m, CreditCardRepository accountRepository, CardRepository cardRepository, SessionRepository sessionRepository, AlveRioRepository repository, CombinedFeatureFlags flags) {
        return Preconditions.checkNotNullFromProvides(m.provideCanShowAlveRioInterstitialUseCase(accountRepository, cardRepository, sessionRepository, repository, flags));
    }
}
