/*
 * Members-injection subcomponent for DDEditMenuFragment, created for each fragment instance
 * through the nested AndroidInjector.Factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDEditMenuFragment;

@Subcomponent
public interface DDEditMenuFragmentInjector extends AndroidInjector<DDEditMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DDEditMenuFragment> {
    }
}
