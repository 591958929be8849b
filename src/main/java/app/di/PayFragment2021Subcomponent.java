/*
 * Dagger-Android subcomponent that injects PayFragment2021; the nested Factory takes the fragment
 * and returns the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021;

@Subcomponent
public interface PayFragment2021Subcomponent extends AndroidInjector<PayFragment2021> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayFragment2021> {
    }
}
