package app.chat.di;

import raldabex.CampaignListFactory;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class MonitoringIdentityMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static CampaignListFactory provideMonitoringIdentityMapper(ChatModule module) {
    return Preconditions.e(module.provideMonitoringIdentityMapper());
  }
}
