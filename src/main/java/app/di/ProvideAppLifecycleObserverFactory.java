/*
 * Builds AppLifecycleObserver through AppModule from the AppState that the singleton binding in
 * ProvideAppStateFactory supplies; a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.AppLifecycleObserver;
import uk.co.alviro.creditcard.model.AppState;

@Module
public final class ProvideAppLifecycleObserverFactory {
  @Provides
  public static AppLifecycleObserver provideAppLifecycleObserver(AppModule instance,
      AppState appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleObserver(appState));
  }
}
