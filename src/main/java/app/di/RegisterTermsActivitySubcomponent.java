/*
 * Dagger-Android subcomponent that injects AlveRioRegisterTermsConditionsActivity; the nested
 * Factory takes the activity instance and creates the subcomponent that fills its injected fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity;

@Subcomponent
public interface RegisterTermsActivitySubcomponent extends AndroidInjector<AlveRioRegisterTermsConditionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioRegisterTermsConditionsActivity> {
    }
}
