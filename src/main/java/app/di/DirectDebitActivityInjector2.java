package app.di;

import uk.co.alviro.creditcard.direct_debit.newUi.DDActivity;

/**
 * AndroidInjector that performs member injection for DDActivity instances.
 */
public interface DirectDebitActivityInjector2 extends dagger.android.AndroidInjector<DDActivity> {}
