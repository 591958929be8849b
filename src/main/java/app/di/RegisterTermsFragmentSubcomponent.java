/*
 * Dagger-Android subcomponent that injects AlveRioRegisterTermsConditionsFragment; the nested
 * Factory takes the fragment instance and creates the subcomponent that fills its injected fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioRegisterTermsConditionsFragment;

@Subcomponent
public interface RegisterTermsFragmentSubcomponent extends AndroidInjector<AlveRioRegisterTermsConditionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioRegisterTermsConditionsFragment> {
    }
}
