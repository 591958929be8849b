/*
 * Supplies UpdateStatementsDeliveryPreferenceUseCase, despite the method name provideTimeline, by
 * passing StatementsPreferenceRepository to UseCaseModule; unscoped, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.statements.UpdateStatementsDeliveryPreferenceUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository;

@Module
public final class ProvideTimelineFactory {
  @Provides
  public static UpdateStatementsDeliveryPreferenceUseCase provideTimeline(UseCaseModule instance,
      StatementsPreferenceRepository statementsPreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateStatementsDeliveryPreferenceUseCase(statementsPreferenceRepository));
  }
}
