/*
 * Supplies DialogPresenter from the argument-free AppModule.provideWebViewPresenter; the binding
 * is unscoped and a null return throws.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.ui.base.DialogPresenter;

@Module
public final class ProvideBaseFactory {
  @Provides
  public static DialogPresenter provideBase(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewPresenter());
  }
}
