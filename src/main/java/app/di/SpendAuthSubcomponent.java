/*
 * Dagger-Android subcomponent that injects SpendAuthActivity; the nested Factory receives the
 * activity and returns its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity;

@Subcomponent
public interface SpendAuthSubcomponent extends AndroidInjector<SpendAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpendAuthActivity> {
    }
}
