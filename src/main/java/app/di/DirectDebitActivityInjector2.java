/*
 * Declares a dagger.android subcomponent that injects a DDActivity's members; its nested Factory
 * creates one for each instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.direct_debit.newUi.DDActivity;

@Subcomponent
public interface DirectDebitActivityInjector2 extends dagger.android.AndroidInjector<DDActivity> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DDActivity> {
    }
}
