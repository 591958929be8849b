/*
 * Dagger module exposing ChatModule's SdkInitConfigFactory, which InitialiseEvdeDexUseCaseFactory
 * receives under the parameter name connectionConfigFactory.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.SdkInitConfigFactory;
import dagger.internal.Preconditions;

@Module
public final class InitEvdeDexPropertiesMapperFactory {
  /**
   * Supplies the SdkInitConfigFactory for the EvdeDex initialiser provider.
   */
  @Provides
  public static SdkInitConfigFactory provideInitEvdeDexPropertiesMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitEvdeDexPropertiesMapper());
  }
}
