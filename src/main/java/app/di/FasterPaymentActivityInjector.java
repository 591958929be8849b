package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity;

/**
 * Has no members of its own. Its inject method takes a FasterPaymentActivity.
 */
public interface FasterPaymentActivityInjector extends AndroidInjector<FasterPaymentActivity> {}
