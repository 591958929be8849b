package app.chat.di;

import raldabex.EngagementCampaignMapper;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class CampaignInfoMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static EngagementCampaignMapper provideCampaignInfoMapper(ChatModule module) {
    return Preconditions.e(module.provideCampaignInfoMapper());
  }
}
