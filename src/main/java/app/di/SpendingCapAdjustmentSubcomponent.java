package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment;

public interface SpendingCapAdjustmentSubcomponent extends AndroidInjector<SpendingCapAdjustmentFragment> {}
