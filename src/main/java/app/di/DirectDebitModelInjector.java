package app.di;

/**
 * AndroidInjector that performs member injection for DirectDebitFullFragment instances.
 */
public interface DirectDebitModelInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitFullFragment> {}
