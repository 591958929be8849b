/*
 * Dagger module that exposes ChatModule's AppInfoFactory, which ChatEngineFactory takes as
 * applicationInfoFactory; null results throw.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.AppInfoFactory;
import dagger.internal.Preconditions;

@Module
public final class ConsumerProfileMapperFactory {
  @Provides
  public static AppInfoFactory provideConsumerProfileMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConsumerProfileMapper());
  }
}
