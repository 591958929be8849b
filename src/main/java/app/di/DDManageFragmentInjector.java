/*
 * Subcomponent whose inject method fills in DDManageFragment's dependencies, created through the
 * nested Factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDManageFragment;

@Subcomponent
public interface DDManageFragmentInjector extends AndroidInjector<DDManageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DDManageFragment> {
    }
}
