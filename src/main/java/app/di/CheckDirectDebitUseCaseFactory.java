/*
 * Builds CheckDirectDebitUseCase around the DirectDebitRepository from DirectDebitRepoFactory, so
 * requesting it also pulls in that factory's CreditCardRepository dependency.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.directdebit.usecase.CheckDirectDebitUseCase;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

@Module
public final class CheckDirectDebitUseCaseFactory {
    @Provides
    public static CheckDirectDebitUseCase provideCheckDirectDebitUseCase(UseCaseModule m, DirectDebitRepository repository) {
        return Preconditions.checkNotNullFromProvides(m.provideCheckDirectDebitUseCase(repository));
    }
}
