package app.di;

import app.launch.ScreenRedirect;
import dagger.internal.Preconditions;

public final class ProvideScreenRedirectFactory implements ii.a_2 {
  /**
   * ScreenRedirect comes from ComponentModule, which needs no inputs. A null result throws.
   */
  public static ScreenRedirect provideScreenRedirect(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenRedirect());
  }
}
