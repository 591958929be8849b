/*
 * Binds FetchStatementByIdUseCase, built by UseCaseModule.provideFetchStatementByIdUseCase from
 * the injected StatementRepository; unscoped, so each injection point triggers a fresh module
 * call, and a null return throws.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase;

@Module
public final class ProvideFetchStatementByIdUseCaseFactory {
  @Provides
  public static FetchStatementByIdUseCase provideFetchStatementByIdUseCase(UseCaseModule instance,
      StatementRepository statementRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchStatementByIdUseCase(statementRepository));
  }
}
