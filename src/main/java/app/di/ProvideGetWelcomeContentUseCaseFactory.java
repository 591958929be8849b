/*
 * Supplies GetWelcomeContentUseCase from the ApplicantRepository that ProvideStoreFactory builds,
 * via UseCaseModule; a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.ApplicantRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWelcomeContentUseCase;

@Module
public final class ProvideGetWelcomeContentUseCaseFactory {
  @Provides
  public static GetWelcomeContentUseCase provideGetWelcomeContentUseCase(UseCaseModule instance,
      ApplicantRepository applicantRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetWelcomeContentUseCase(applicantRepository));
  }
}
