/*
 * Builds GetSpendCapUseCase from the CreditCardRepository that AcquisitionRepoFactory supplies,
 * through UseCaseModule.provideGetSpendCapUseCase; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

@Module
public final class GetSpendCapUseCaseFactory {
    @Provides
    public static GetSpendCapUseCase provideGetSpendCapUseCase(UseCaseModule m, CreditCardRepository repository) {
        return Preconditions.checkNotNullFromProvides(m.provideGetSpendCapUseCase(repository));
    }
}
