package app.di;

import uk.co.alviro.creditcard.ui.main.more.MoreActivity;

/**
 * AndroidInjector that performs member injection for MoreActivity instances.
 */
public interface MoreInjector extends dagger.android.AndroidInjector<MoreActivity> {}
