package app.chat.di;

import raldabex.ConnectionConfigFactory;
import dagger.internal.Preconditions;
import provision.BindingFactory;

public final class AuthenticationParamsMapperFactory implements BindingFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static ConnectionConfigFactory provideAuthenticationParamsMapper(ChatModule module) {
    return Preconditions.e(module.provideAuthenticationParamsMapper());
  }
}
