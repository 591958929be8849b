package app.di;

/**
 * AndroidInjector that performs member injection for DdSuccessFragment instances.
 */
public interface DirectDebitFragmentInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DdSuccessFragment> {}
