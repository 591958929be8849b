/*
 * Provides TokenContainer under @Singleton scope, so a component of that scope creates it once
 * from AppModule.provideTokenContainer and reuses it.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import dagger.internal.Preconditions;
import uk.co.alviro.auth.TokenContainer;

@Module
public final class ProvideAuthFactory {
  @Provides
  @Singleton
  public static TokenContainer provideAuth(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenContainer());
  }
}
