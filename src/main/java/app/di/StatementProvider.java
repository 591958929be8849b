package app.di;

import app.statements.GetStatementsDeliveryPreferenceUseCase;
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository;

public final class StatementProvider implements inject.GeneratedFactory {
  /**
   * Supplies GetStatementsDeliveryPreferenceUseCase over StatementsPreferenceRepository, the type
   * that PaymentRepoProvider returns.
   */
  public static GetStatementsDeliveryPreferenceUseCase provideStatement(UseCaseModule module, StatementsPreferenceRepository statementsPreferenceRepository) {
    return dagger.internal.Preconditions.e(module.provideGetStatementsDeliveryPreferenceUseCase(statementsPreferenceRepository));
  }
}
