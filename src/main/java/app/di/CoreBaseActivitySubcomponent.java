/*
 * Dagger-Android subcomponent keyed to BaseViewModelActivity; the nested Factory receives an
 * instance of that class and builds its member injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity;

@Subcomponent
public interface CoreBaseActivitySubcomponent extends AndroidInjector<BaseViewModelActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseViewModelActivity> {
    }
}
