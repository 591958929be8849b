/*
 * Dagger module that builds the ChatEngine by passing fourteen dependencies straight through to
 * ChatModule.provideChatEngine. Several of these inputs come from other providers in this package,
 * such as the ConnectionConfigFactory, WelcomeCampaignFactory, EngagementParamsFactory,
 * CampaignListFactory, AppInfoFactory, PushRegistrar, AppIdProvider, EngagementMonitoring,
 * ChatEngineLogoutUseCase and EvdeDexInitializer, so Dagger builds them before the engine. If the
 * module returns null, provision fails with a NullPointerException instead of handing null to
 * consumers.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import android.content.Context;

import app.adapters2.AppConfig;
import app.webview.WebViewEventListener;
import raldabex.AppInfoFactory;
import raldabex.CampaignListFactory;
import raldabex.ConnectionConfigFactory;
import raldabex.EngagementParamsFactory;
import raldabex.WelcomeCampaignFactory;
import dagger.internal.Preconditions;
import config.RemoteConfig;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider;
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar;
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase;
import uk.co.alviro.creditcard.chat.usecase.engine.EngagementMonitoring;
import uk.co.alviro.creditcard.chat.usecase.engine.EvdeDexInitializer;

@Module
public final class ChatEngineFactory {
  /**
   * The Singleton scope means ChatNotifierFactory, GetEngagementAuthUseCaseFactory,
   * RegisterForPushFactory and GetUnreadMessageCountUseCaseFactory all receive the same engine
   * instance within the component.
   */
  @Provides
  @Singleton
  public static ChatEngine provideChatEngine(ChatModule module, Context context,
      RemoteConfig remoteConfig, AppIdProvider getPushIdUseCase,
      WebViewEventListener webViewEventListener, ConnectionConfigFactory connectionConfigFactory,
      WelcomeCampaignFactory conversationViewParamsFactory,
      EngagementParamsFactory monitoringParametersFactory, CampaignListFactory monitoringIdFactory,
      AppInfoFactory applicationInfoFactory, PushRegistrar registerPusherUseCase,
      AppConfig appConfig, EngagementMonitoring findEngagementUseCase,
      ChatEngineLogoutUseCase chatEngineLogoutUseCase,
      EvdeDexInitializer initialiseEvdeDexUseCase) {
    // Arguments are forwarded in the order they are received; when editing, match them by type,
    // because several parameter names, such as getPushIdUseCase and findEngagementUseCase, do not
    // echo their types.
    return Preconditions.checkNotNullFromProvides(module.provideChatEngine(context, remoteConfig, getPushIdUseCase, webViewEventListener,
        connectionConfigFactory, conversationViewParamsFactory, monitoringParametersFactory,
        monitoringIdFactory, applicationInfoFactory, registerPusherUseCase, appConfig,
        findEngagementUseCase, chatEngineLogoutUseCase, initialiseEvdeDexUseCase));
  }
}
