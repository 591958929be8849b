/*
 * Supplies ScreenRedirect from ComponentModule.provideScreenRedirect, which takes no arguments;
 * null results throw.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.launch.ScreenRedirect;
import dagger.internal.Preconditions;

@Module
public final class ProvideScreenRedirectFactory {
  @Provides
  public static ScreenRedirect provideScreenRedirect(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenRedirect());
  }
}
