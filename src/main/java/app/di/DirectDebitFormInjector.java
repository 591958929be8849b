package app.di;

/**
 * AndroidInjector that performs member injection for DdFixedPlusFragment instances.
 */
public interface DirectDebitFormInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DdFixedPlusFragment> {}
