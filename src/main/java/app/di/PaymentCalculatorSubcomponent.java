package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;

public interface PaymentCalculatorSubcomponent extends AndroidInjector<PaymentCalculatorFragment> {}
