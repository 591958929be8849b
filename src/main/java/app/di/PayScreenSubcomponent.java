package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay.FasterPaymentContinueDialog;

/**
 * Member injector for FasterPaymentContinueDialog, the dialog type injected by this subcomponent.
 */
public interface PayScreenSubcomponent extends AndroidInjector<FasterPaymentContinueDialog> {}
