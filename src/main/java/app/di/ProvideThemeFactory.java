/*
 * Supplies Theme from ThemeModule.provideTheme with no other inputs; a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.library_compose_widgets.theme.Theme;

@Module
public final class ProvideThemeFactory {
  @Provides
  public static Theme provideTheme(ThemeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTheme());
  }
}
