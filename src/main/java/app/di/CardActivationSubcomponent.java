/*
 * Dagger-Android subcomponent for CardActivationActivity; the nested Factory receives the activity
 * instance and builds the injector that fills its fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity;

@Subcomponent
public interface CardActivationSubcomponent extends AndroidInjector<CardActivationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardActivationActivity> {
    }
}
