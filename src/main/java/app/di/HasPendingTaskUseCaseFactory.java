package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.usecase.HasPendingTaskUseCase;

public final class HasPendingTaskUseCaseFactory implements BindingFactory {
    public static HasPendingTaskUseCase provideHasPendingTaskUseCase(UseCaseModule m, CreditCardRepository admTcPrefRepo) {
        // The CreditCardRepository passed here is the same type that AcquisitionRepoFactory
        // returns.
        return Preconditions.e(m.provideHasPendingTaskUseCase(admTcPrefRepo));
    }
}
