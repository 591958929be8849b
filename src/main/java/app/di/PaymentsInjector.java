package app.di;

import uk.co.alviro.creditcard.payments.PaymentsActivity;

/**
 * AndroidInjector that performs member injection for PaymentsActivity instances.
 */
public interface PaymentsInjector extends dagger.android.AndroidInjector<PaymentsActivity> {}
