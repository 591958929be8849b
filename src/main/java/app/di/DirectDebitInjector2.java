package app.di;

/**
 * AndroidInjector that performs member injection for DirectDebitSuccessFragment instances.
 */
public interface DirectDebitInjector2 extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSuccessFragment> {}
