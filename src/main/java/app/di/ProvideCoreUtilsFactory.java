package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;
import uk.co.alviro.creditcard.core.utils.ClipboardSettings;

public final class ProvideCoreUtilsFactory implements ii.a_2 {
  /**
   * Wraps SecureStorage into ClipboardSettings via provideSecureSettings; a null result throws
   * NullPointerException.
   */
  public static ClipboardSettings provideCoreUtils(AppModule instance,
      SecureStorage secureStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureSettings(secureStorage));
  }
}
