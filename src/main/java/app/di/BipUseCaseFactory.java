/*
 * Wraps the AccountSummaryMapper from BipServiceFactory into MapAccountUseCase through
 * UseCaseModule.provideBipUseCase; CalculateInterestUseCaseFactory depends on the result.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase;

@Module
public final class BipUseCaseFactory {
    @Provides
    public static MapAccountUseCase provideBipUseCase(UseCaseModule m, AccountSummaryMapper accountMapper) {
        return Preconditions.checkNotNullFromProvides(m.provideBipUseCase(accountMapper));
    }
}
