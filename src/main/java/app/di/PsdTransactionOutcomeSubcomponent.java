package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment;

public interface PsdTransactionOutcomeSubcomponent extends AndroidInjector<PSD2TransactionOutcomeFragment> {}
