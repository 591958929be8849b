/*
 * Builds GetStatementsDeliveryPreferenceUseCase over StatementsPreferenceRepository, the type
 * PaymentRepoProvider binds, via UseCaseModule; a null result throws NullPointerException instead
 * of being injected.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.statements.GetStatementsDeliveryPreferenceUseCase;
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository;

@Module
public final class StatementProvider {
  @Provides
  public static GetStatementsDeliveryPreferenceUseCase provideStatement(UseCaseModule module, StatementsPreferenceRepository statementsPreferenceRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetStatementsDeliveryPreferenceUseCase(statementsPreferenceRepository));
  }
}
