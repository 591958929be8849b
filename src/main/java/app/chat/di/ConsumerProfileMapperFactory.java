package app.chat.di;

import raldabex.AppInfoFactory;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class ConsumerProfileMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static AppInfoFactory provideConsumerProfileMapper(ChatModule module) {
    return Preconditions.e(module.provideConsumerProfileMapper());
  }
}
