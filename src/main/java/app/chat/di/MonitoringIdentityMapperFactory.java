package app.chat.di;

import raldabex.CampaignListFactory;
import dagger.internal.Preconditions;

public final class MonitoringIdentityMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static CampaignListFactory provideMonitoringIdentityMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMonitoringIdentityMapper());
  }
}
