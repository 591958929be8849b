package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.directdebit.usecase.CheckDirectDebitUseCase;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

public final class CheckDirectDebitUseCaseFactory implements BindingFactory {
    public static CheckDirectDebitUseCase provideCheckDirectDebitUseCase(UseCaseModule m, DirectDebitRepository repository) {
        // Built on DirectDebitRepository, which itself needs CreditCardRepository, so both are
        // built first.
        return Preconditions.e(m.provideCheckDirectDebitUseCase(repository));
    }
}
