package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment;

public interface SpendingCapSummarySubcomponent extends AndroidInjector<SpendingCapSummaryFragment> {}
