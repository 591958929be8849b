/*
 * Binds OrionStateListener to the result of the argument-free AppModule.provideBipFeature; a null
 * return throws.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.auth.OrionStateListener;
import dagger.internal.Preconditions;

@Module
public final class ProvideOrionStateListenerFactory {
  @Provides
  public static OrionStateListener provideOrionStateListener(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBipFeature());
  }
}
