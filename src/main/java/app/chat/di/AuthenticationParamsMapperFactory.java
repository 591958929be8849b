package app.chat.di;

import raldabex.ConnectionConfigFactory;
import dagger.internal.Preconditions;

public final class AuthenticationParamsMapperFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.e.
   */
  public static ConnectionConfigFactory provideAuthenticationParamsMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationParamsMapper());
  }
}
