/*
 * Dagger module supplying ChatModule's WelcomeCampaignFactory, received by ChatEngineFactory as
 * conversationViewParamsFactory, and rejecting null with NullPointerException.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.WelcomeCampaignFactory;
import dagger.internal.Preconditions;

@Module
public final class ConversationViewParamsMapperFactory {
  @Provides
  public static WelcomeCampaignFactory provideConversationViewParamsMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConversationViewParamsMapper());
  }
}
