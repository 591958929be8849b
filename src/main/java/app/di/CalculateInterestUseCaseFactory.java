/*
 * Composes CalculateInterestUseCase from an InterestCalculator and the MapAccountUseCase that
 * BipUseCaseFactory builds. The chain therefore resolves BipServiceFactory first, then
 * BipUseCaseFactory, then this factory, and a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.interest.InterestCalculator;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase;

@Module
public final class CalculateInterestUseCaseFactory {
    @Provides
    public static CalculateInterestUseCase provideCalculateInterestUseCase(UseCaseModule m, InterestCalculator interestCalculator, MapAccountUseCase mapAccountUseCase) {
        return Preconditions.checkNotNullFromProvides(m.provideCalculateInterestUseCase(interestCalculator, mapAccountUseCase));
    }
}
