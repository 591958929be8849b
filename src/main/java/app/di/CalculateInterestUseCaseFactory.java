package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.interest.InterestCalculator;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase;

public final class CalculateInterestUseCaseFactory implements BindingFactory {
    public static CalculateInterestUseCase provideCalculateInterestUseCase(UseCaseModule m, InterestCalculator interestCalculator, MapAccountUseCase mapAccountUseCase) {
        // Besides the InterestCalculator it takes another use case, so the MapAccountUseCase from
        // BipUseCaseFactory is needed first.
        return Preconditions.e(m.provideCalculateInterestUseCase(interestCalculator, mapAccountUseCase));
    }
}
