/*
 * Binds FetchStatementDatesUseCase, built by UseCaseModule.provideFetchStatementDatesUseCase from
 * the injected StatementRepository; unscoped, so each request calls the module again, and a null
 * return throws.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase;

@Module
public final class ProvideFetchStatementDatesUseCaseFactory {
  @Provides
  public static FetchStatementDatesUseCase provideFetchStatementDatesUseCase(UseCaseModule instance,
      StatementRepository statementRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchStatementDatesUseCase(statementRepository));
  }
}
