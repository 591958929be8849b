package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.auth.TokenContainer;

public final class ProvideAuthFactory implements ii.a_2 {
  /**
   * Returns the TokenContainer from provideTokenContainer(). A null result throws.
   */
  public static TokenContainer provideAuth(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenContainer());
  }
}
