/*
 * Wraps the AppState from ProvideAppStateFactory as an AppSession through
 * AppModule.provideAppStateReader; null results throw.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import presentation.AppSession;
import uk.co.alviro.creditcard.model.AppState;

@Module
public final class ProvideStateFactory {
  @Provides
  public static AppSession provideState(AppModule instance, AppState appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateReader(appState));
  }
}
