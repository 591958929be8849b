package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

public final class GetSpendCapUseCaseFactory implements BindingFactory {
    public static GetSpendCapUseCase provideGetSpendCapUseCase(UseCaseModule m, CreditCardRepository repository) {
        // Only the CreditCardRepository is handed over. The module method builds everything else.
        return Preconditions.e(m.provideGetSpendCapUseCase(repository));
    }
}
