package app.chat.di;

import raldabex.SdkInitConfigFactory;
import dagger.internal.Preconditions;

public final class InitEvdeDexPropertiesMapperFactory {
  /**
   * Supplies the SdkInitConfigFactory for the EvdeDex initialiser provider.
   */
  public static SdkInitConfigFactory provideInitEvdeDexPropertiesMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitEvdeDexPropertiesMapper());
  }
}
