/*
 * Subcomponent that injects dependencies into a CardActivationEntryCardManuallyFragment; the
 * nested Factory creates one for each fragment instance passed to it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationEntryCardManuallyFragment;

@Subcomponent
public interface CardActivationEntryFragmentInjector extends AndroidInjector<CardActivationEntryCardManuallyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardActivationEntryCardManuallyFragment> {
    }
}
