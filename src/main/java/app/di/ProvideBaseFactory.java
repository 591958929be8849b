package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.ui.base.DialogPresenter;

public final class ProvideBaseFactory implements ii.a_2 {
  /**
   * Returns the DialogPresenter from provideWebViewPresenter(). A null result throws.
   */
  public static DialogPresenter provideBase(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewPresenter());
  }
}
