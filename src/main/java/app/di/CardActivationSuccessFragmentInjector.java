package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationSuccessfulFragment;

/**
 * Has no members of its own. Its inject method takes a CardActivationSuccessfulFragment.
 */
public interface CardActivationSuccessFragmentInjector extends AndroidInjector<CardActivationSuccessfulFragment> {}
