package app.di;

import uk.co.alviro.creditcard.bip.OrionServicingActivity;

/**
 * AndroidInjector that performs member injection for OrionServicingActivity instances.
 */
public interface OrionServicingInjector extends dagger.android.AndroidInjector<OrionServicingActivity> {}
