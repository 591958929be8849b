package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase;

public final class IsDirectDebitSetupUseCaseFactory implements BindingFactory {
    public static IsDirectDebitSetupUseCase provideIsDirectDebitSetupUseCase(UseCaseModule m, GetAccountFullDetailsUseCase getAccountFullDetailsUseCase) {
        // Depends on GetAccountFullDetailsUseCase, not on DirectDebitRepository.
        // CheckDirectDebitUseCase is the one built on that repository.
        return Preconditions.e(m.provideIsDirectDebitSetupUseCase(getAccountFullDetailsUseCase));
    }
}
