package app.di;

import uk.co.alviro.creditcard.ui.main.more.MoreFragment;

/**
 * AndroidInjector that performs member injection for MoreFragment instances.
 */
public interface MoreFragmentInjector extends dagger.android.AndroidInjector<MoreFragment> {}
