package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;

public interface PayFragmentSubcomponent extends AndroidInjector<PayFragment> {}
