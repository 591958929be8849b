package app.di;

import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment;

/**
 * AndroidInjector that performs member injection for HelpAndSupportFragment instances.
 */
public interface HelpAndSupportInjector extends dagger.android.AndroidInjector<HelpAndSupportFragment> {}
