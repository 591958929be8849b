/*
 * Builds HasPendingTaskUseCase from the CreditCardRepository that AcquisitionRepoFactory supplies,
 * passed as admTcPrefRepo to UseCaseModule.provideHasPendingTaskUseCase; a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.usecase.HasPendingTaskUseCase;

@Module
public final class HasPendingTaskUseCaseFactory {
    @Provides
    public static HasPendingTaskUseCase provideHasPendingTaskUseCase(UseCaseModule m, CreditCardRepository admTcPrefRepo) {
        return Preconditions.checkNotNullFromProvides(m.provideHasPendingTaskUseCase(admTcPrefRepo));
    }
}
