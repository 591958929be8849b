/*
 * Members-injection subcomponent for CardActivationSuccessfulFragment, created through its nested
 * Factory with the fragment instance bound.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationSuccessfulFragment;

@Subcomponent
public interface CardActivationSuccessFragmentInjector extends AndroidInjector<CardActivationSuccessfulFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardActivationSuccessfulFragment> {
    }
}
