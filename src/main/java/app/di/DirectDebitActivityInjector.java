/*
 * Subcomponent that injects DirectDebitActivity; the nested Factory binds the activity instance
 * and returns the injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity;

@Subcomponent
public interface DirectDebitActivityInjector extends AndroidInjector<DirectDebitActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectDebitActivity> {
    }
}
