/*
 * Dagger module that supplies the ConnectionConfigFactory built by ChatModule, which
 * ChatEngineFactory receives; a null result throws NullPointerException at provision.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import raldabex.ConnectionConfigFactory;
import dagger.internal.Preconditions;

@Module
public final class AuthenticationParamsMapperFactory {
  @Provides
  public static ConnectionConfigFactory provideAuthenticationParamsMapper(ChatModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationParamsMapper());
  }
}
