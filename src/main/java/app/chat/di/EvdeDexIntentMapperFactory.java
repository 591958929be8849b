package app.chat.di;

import raldabex.IntentFilterProvider;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class EvdeDexIntentMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static IntentFilterProvider provideEvdeDexIntentMapper(ChatModule module) {
    return Preconditions.e(module.provideEvdeDexIntentMapper());
  }
}
