/*
 * Dagger module that supplies ChatModule's EngagementCampaignMapper to
 * FindEngagementUseCaseFactory, turning a null result into a NullPointerException at provision
 * time.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.EngagementCampaignMapper;
import dagger.internal.Preconditions;

@Module
public final class CampaignInfoMapperFactory {
  @Provides
  public static EngagementCampaignMapper provideCampaignInfoMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCampaignInfoMapper());
  }
}
