/*
 * Dagger module that builds the EngagementMonitoring passed to ChatEngineFactory. It combines
 * AppConfig and Context with three mappers from this package: CampaignListFactory from
 * MonitoringIdentityMapperFactory, EngagementParamsFactory from MonitoringParamsMapperFactory and
 * EngagementCampaignMapper from CampaignInfoMapperFactory.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import app.adapters2.AppConfig;
import raldabex.CampaignListFactory;
import raldabex.EngagementCampaignMapper;
import raldabex.EngagementParamsFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.engine.EngagementMonitoring;

@Module
public final class FindEngagementUseCaseFactory {
  @Provides
  public static EngagementMonitoring provideFindEngagementUseCase(ChatModule module,
      AppConfig appConfig, Context context, CampaignListFactory monitoringIdFactory,
      EngagementParamsFactory monitoringParametersFactory,
      EngagementCampaignMapper campaignInfoFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideFindEngagementUseCase(appConfig, context, monitoringIdFactory, monitoringParametersFactory,
        campaignInfoFactory));
  }
}
