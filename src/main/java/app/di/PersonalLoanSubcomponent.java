/*
 * Dagger-Android subcomponent that injects PersonalLoanActivity; the nested Factory receives the
 * activity and builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.loans.PersonalLoanActivity;

@Subcomponent
public interface PersonalLoanSubcomponent extends AndroidInjector<PersonalLoanActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalLoanActivity> {
    }
}
