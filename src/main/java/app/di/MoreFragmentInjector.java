/*
 * Declares a dagger.android subcomponent that injects a MoreFragment's members; its nested Factory
 * creates one per instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.ui.main.more.MoreFragment;

@Subcomponent
public interface MoreFragmentInjector extends dagger.android.AndroidInjector<MoreFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MoreFragment> {
    }
}
