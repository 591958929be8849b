/*
 * Builds IsDirectDebitSetupUseCase on top of another use case, GetAccountFullDetailsUseCase,
 * rather than a repository, through UseCaseModule.provideIsDirectDebitSetupUseCase; a null result
 * throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase;

@Module
public final class IsDirectDebitSetupUseCaseFactory {
    @Provides
    public static IsDirectDebitSetupUseCase provideIsDirectDebitSetupUseCase(UseCaseModule m, GetAccountFullDetailsUseCase getAccountFullDetailsUseCase) {
        return Preconditions.checkNotNullFromProvides(m.provideIsDirectDebitSetupUseCase(getAccountFullDetailsUseCase));
    }
}
