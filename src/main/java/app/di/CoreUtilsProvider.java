/*
 * Binds IntentProvider to AppModule.provideIntentProvider, which takes no arguments; a null result
 * throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.core.utils.IntentProvider;

@Module
public final class CoreUtilsProvider {
  @Provides
  public static IntentProvider provideCoreUtils(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIntentProvider());
  }
}
