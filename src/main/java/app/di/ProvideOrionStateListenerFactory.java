package app.di;

import app.auth.OrionStateListener;
import dagger.internal.Preconditions;

public final class ProvideOrionStateListenerFactory implements ii.a_2 {
  /**
   * Returns the OrionStateListener from provideBipFeature(). A null result throws.
   */
  public static OrionStateListener provideOrionStateListener(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBipFeature());
  }
}
