package app.di;

/**
 * AndroidInjector that performs member injection for DirectDebitSelectFragment instances.
 */
public interface DirectDebitStepInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSelectFragment> {}
