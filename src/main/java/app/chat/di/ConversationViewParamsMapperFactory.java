package app.chat.di;

import raldabex.WelcomeCampaignFactory;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class ConversationViewParamsMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static WelcomeCampaignFactory provideConversationViewParamsMapper(ChatModule module) {
    return Preconditions.e(module.provideConversationViewParamsMapper());
  }
}
