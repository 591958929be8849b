package app.di;

import app.usecase2.FetchBytesUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

public final class ProvideFetchBytesUseCaseFactory implements ii.a_2 {
  /**
   * Builds FetchBytesUseCase from StatementRepository. A null module result throws
   * NullPointerException.
   */
  public static FetchBytesUseCase provideFetchBytesUseCase(UseCaseModule instance,
      StatementRepository statementRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchBytesUseCase(statementRepository));
  }
}
