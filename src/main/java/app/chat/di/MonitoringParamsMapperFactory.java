/*
 * Dagger module exposing ChatModule's EngagementParamsFactory, used by both
 * FindEngagementUseCaseFactory and ChatEngineFactory; null results throw.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.EngagementParamsFactory;
import dagger.internal.Preconditions;

@Module
public final class MonitoringParamsMapperFactory {
  @Provides
  public static EngagementParamsFactory provideMonitoringParamsMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMonitoringParamsMapper());
  }
}
