package app.chat.di;

import raldabex.WelcomeCampaignFactory;
import dagger.internal.Preconditions;

public final class ConversationViewParamsMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static WelcomeCampaignFactory provideConversationViewParamsMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConversationViewParamsMapper());
  }
}
