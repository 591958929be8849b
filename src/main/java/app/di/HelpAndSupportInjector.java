/*
 * Subcomponent whose AndroidInjector fills the injected members of a HelpAndSupportFragment; the
 * nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment;

@Subcomponent
public interface HelpAndSupportInjector extends dagger.android.AndroidInjector<HelpAndSupportFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<HelpAndSupportFragment> {
    }
}
