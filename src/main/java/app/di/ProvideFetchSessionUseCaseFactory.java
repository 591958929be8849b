/*
 * Supplies FetchSessionUseCase by calling UseCaseModule.provideLoanUseCase with the injected
 * PaymentRepository; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;
import usecases.FetchSessionUseCase;

@Module
public final class ProvideFetchSessionUseCaseFactory {
  @Provides
  public static FetchSessionUseCase provideFetchSessionUseCase(UseCaseModule instance,
      PaymentRepository paymentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoanUseCase(paymentRepository));
  }
}
