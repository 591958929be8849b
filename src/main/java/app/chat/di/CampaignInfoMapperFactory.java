package app.chat.di;

import raldabex.EngagementCampaignMapper;
import dagger.internal.Preconditions;

public final class CampaignInfoMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static EngagementCampaignMapper provideCampaignInfoMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCampaignInfoMapper());
  }
}
