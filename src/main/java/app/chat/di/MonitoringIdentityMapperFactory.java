/*
 * Dagger module exposing ChatModule's CampaignListFactory, used by both
 * FindEngagementUseCaseFactory and ChatEngineFactory; null results throw.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.CampaignListFactory;
import dagger.internal.Preconditions;

@Module
public final class MonitoringIdentityMapperFactory {
  @Provides
  public static CampaignListFactory provideMonitoringIdentityMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMonitoringIdentityMapper());
  }
}
