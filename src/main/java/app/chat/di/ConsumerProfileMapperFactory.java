package app.chat.di;

import raldabex.AppInfoFactory;
import dagger.internal.Preconditions;

public final class ConsumerProfileMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static AppInfoFactory provideConsumerProfileMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConsumerProfileMapper());
  }
}
