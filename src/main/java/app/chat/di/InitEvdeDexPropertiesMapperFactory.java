package app.chat.di;

import raldabex.SdkInitConfigFactory;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class InitEvdeDexPropertiesMapperFactory implements BindingFactory {
  /**
   * Supplies the SdkInitConfigFactory for the EvdeDex initialiser provider.
   */
  public static SdkInitConfigFactory provideInitEvdeDexPropertiesMapper(ChatModule module) {
    return Preconditions.e(module.provideInitEvdeDexPropertiesMapper());
  }
}
