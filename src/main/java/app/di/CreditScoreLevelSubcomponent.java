package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioCreditScoreLevelFragment;

public interface CreditScoreLevelSubcomponent extends AndroidInjector<AlveRioCreditScoreLevelFragment> {}
