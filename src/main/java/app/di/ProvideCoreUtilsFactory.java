/*
 * Supplies ClipboardSettings from the SecureStorage that ProvideLocalDataFactory builds, via
 * AppModule.provideSecureSettings; the binding is unscoped and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;
import uk.co.alviro.creditcard.core.utils.ClipboardSettings;

@Module
public final class ProvideCoreUtilsFactory {
  @Provides
  public static ClipboardSettings provideCoreUtils(AppModule instance,
      SecureStorage secureStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureSettings(secureStorage));
  }
}
