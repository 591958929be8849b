package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.usecase.IsEligibleUseCase;

public final class IsEligibleUseCaseFactory implements BindingFactory {
    public static IsEligibleUseCase provideIsEligibleUseCase(UseCaseModule m, CreditCardRepository accountRepository) {
        // Takes only the CreditCardRepository. No flags or session data come in here.
        return Preconditions.e(m.provideIsEligibleUseCase(accountRepository));
    }
}
