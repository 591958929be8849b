package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitRequestedFragment;

public interface DirectDebitFragmentSubcomponent extends AndroidInjector<DirectDebitRequestedFragment> {}
