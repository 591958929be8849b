/*
 * Subcomponent that injects LoginActivity, built by its nested Factory from the activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login.LoginActivity;

@Subcomponent
public interface LoginActivityInjector extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
