package app.di;

import dagger.internal.Preconditions;
import presentation.AppSession;
import uk.co.alviro.creditcard.model.AppState;

public final class ProvideStateFactory implements ii.a_2 {
  /**
   * Exposes AppState as an AppSession via provideAppStateReader. Null throws.
   */
  public static AppSession provideState(AppModule instance, AppState appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateReader(appState));
  }
}
