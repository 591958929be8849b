package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;

public interface RewardsActivitySubcomponent extends AndroidInjector<RewardsActivity> {}
