/*
 * Supplies FetchBytesUseCase from StatementRepository through
 * UseCaseModule.provideFetchBytesUseCase; the statement-by-id and statement-dates providers take
 * the same repository type.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.usecase2.FetchBytesUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

@Module
public final class ProvideFetchBytesUseCaseFactory {
  @Provides
  public static FetchBytesUseCase provideFetchBytesUseCase(UseCaseModule instance,
      StatementRepository statementRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchBytesUseCase(statementRepository));
  }
}
