package app.chat.di;

import raldabex.IntentFilterProvider;
import dagger.internal.Preconditions;

public final class EvdeDexIntentMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static IntentFilterProvider provideEvdeDexIntentMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEvdeDexIntentMapper());
  }
}
