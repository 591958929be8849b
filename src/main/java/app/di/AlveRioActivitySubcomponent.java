/*
 * Dagger-Android subcomponent that injects AlveRioActivity; the nested Factory is given the
 * activity and yields the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.AlveRioActivity;

@Subcomponent
public interface AlveRioActivitySubcomponent extends AndroidInjector<AlveRioActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioActivity> {
    }
}
