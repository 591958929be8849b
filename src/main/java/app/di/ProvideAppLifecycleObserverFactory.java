package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.AppLifecycleObserver;
import uk.co.alviro.creditcard.model.AppState;

public final class ProvideAppLifecycleObserverFactory implements ii.a_2 {
  /**
   * Builds the AppLifecycleObserver around the given AppState. A null result throws
   * NullPointerException.
   */
  public static AppLifecycleObserver provideAppLifecycleObserver(AppModule instance,
      AppState appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleObserver(appState));
  }
}
