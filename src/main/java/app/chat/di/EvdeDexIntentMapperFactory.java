/*
 * Dagger module that provides ChatModule's IntentFilterProvider, which ChatNotifierFactory passes
 * into the ChatSession; null results throw.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.IntentFilterProvider;
import dagger.internal.Preconditions;

@Module
public final class EvdeDexIntentMapperFactory {
  @Provides
  public static IntentFilterProvider provideEvdeDexIntentMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEvdeDexIntentMapper());
  }
}
