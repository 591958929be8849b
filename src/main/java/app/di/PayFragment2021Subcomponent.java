package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021;

/**
 * Member injector for PayFragment2021; separate from PayFragment's, since injectors are keyed by
 * class.
 */
public interface PayFragment2021Subcomponent extends AndroidInjector<PayFragment2021> {}
