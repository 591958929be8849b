/*
 * Binds GetCustomerDetailsUseCase, the return type Dagger keys on, to
 * UseCaseModule.provideIsEligibleUseCase(accountRepository). The method is unscoped, and
 * PostLoginManagerFactory receives this binding.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase;

@Module
public final class IsEligibleUseCaseFactory {
    @Provides
    public static GetCustomerDetailsUseCase provideIsEligibleUseCase(UseCaseModule m, CreditCardRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(m.provideIsEligibleUseCase(accountRepository));
    }
}
